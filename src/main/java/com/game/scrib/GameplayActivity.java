package com.game.scrib;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;

/**
 * The program's start: reads the saved unlock file, then fetches the hosted one, whose address
 * is the launching Intent's EXTRA_XML_URL.
 */
public class GameplayActivity extends Activity {

    public static final String EXTRA_XML_URL = "xmlUrl";
    public static final String LOCAL_XML_FILE = "unlocks.xml";

    public static GameplayActivity app = null;

    public WebController webController;
    private File xmlDirectory;
    private File xmlFile;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before anything else so that static callers, such as
        // WebController.IsConnectedToNetwork, can reach this activity's system services.
        app = this;
        webController = new WebController(this);
        xmlDirectory = getFilesDir();
        xmlFile = new File(xmlDirectory, LOCAL_XML_FILE);
        // The saved copy is read first, so the game has data even if the download below never
        // reaches the host.
        webController.ReadLocalXml(xmlFile);
        webController.DownloadHostedXml(getIntent().getStringExtra(EXTRA_XML_URL));
    }

    // Called by WebController when the download ends, reached or not.
    public void onXmlFileDownloaded()
    {
        // The saved copy is only replaced when the host answered, so an unreachable host leaves
        // the last good file to be parsed.
        if (webController.bCanReachHostedFile)
            webController.SaveHostedXmlFile(xmlFile, xmlDirectory);
        webController.ParseXmlFile(xmlFile);
    }
}
