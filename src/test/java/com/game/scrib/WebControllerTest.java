/*
 * Tests WebController's steps one at a time against temp files, a local HttpServer and
 * Robolectric's log, connectivity and looper shadows. The controller is built around an anonymous
 * GameplayActivity that only counts onXmlFileDownloaded calls, so downloads can be checked without
 * the save and parse that the real callback runs.
 */
package com.game.scrib;

import static com.game.scrib.GameplayActivityTest.serve;
import static com.game.scrib.GameplayActivityTest.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class WebControllerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private int told = 0;
    /**
     * The subclass is only constructed, never launched, so its onCreate does not run; told rises
     * by one for each finished download.
     */
    private final WebController web = new WebController(new GameplayActivity() {
        @Override
        public void onXmlFileDownloaded()
        {
            told++;
        }
    });

    @Before
    public void runTasksAtOnce()
    {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private File write(String name, String text) throws Exception
    {
        // The TemporaryFolder rule gives each test an empty root, so names such as unlocks.xml
        // never clash between tests.
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    private static String read(File file) throws Exception
    {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void downloadFillsXmlContentAndTellsTheActivityReachedOrNot() throws Exception
    {
        HttpServer server = serve(0, 200, "<Remix>\n<AvatarPacks Monsters='2'/>\n</Remix>\n");
        web.DownloadHostedXml(url(server));
        shadowOf(Looper.getMainLooper()).idle();
        // The server stops before the second download, so that download fails, yet the callback is
        // still counted: 1 then 2.
        server.stop(0);
        // The three-line body comes back as one line: the download joins lines without newlines.
        assertEquals("<Remix><AvatarPacks Monsters='2'/></Remix>", web.XMLContent);
        assertTrue(web.bCanReachHostedFile);
        assertEquals(1, told);

        web.DownloadHostedXml(url(server));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(web.bCanReachHostedFile);
        assertEquals(2, told);
    }

    @Test
    public void saveMakesTheFolderAndFileThenReplacesTheContents() throws Exception
    {
        // Neither a nor b exists yet, so the save must create both levels.
        File directory = new File(folder.getRoot(), "a/b");
        File file = new File(directory, "unlocks.xml");
        // The first text is longer than the second, so any leftover tail from an in-place write
        // would show in the second read.
        web.XMLContent = "<Remix>first, longer</Remix>";
        web.SaveHostedXmlFile(file, directory);
        assertEquals("<Remix>first, longer</Remix>", read(file));
        web.XMLContent = "<Remix/>";
        web.SaveHostedXmlFile(file, directory);
        assertEquals("<Remix/>", read(file));
    }

    @Test
    public void readEndsEachLineWithANewlineAndFlagsAMissingFile() throws Exception
    {
        web.ReadLocalXml(write("unlocks.xml", "<Remix>\n</Remix>"));
        // Unlike the download, reading ends every line with a newline, the last one included, even
        // though the file has no final newline.
        assertEquals("<Remix>\n</Remix>\n", web.XMLContent);
        assertTrue(web.bCanFindXmlFile);
        web.ReadLocalXml(new File(folder.getRoot(), "missing.xml"));
        assertFalse(web.bCanFindXmlFile);
    }

    @Test
    public void parseReadsEveryAttributeOfBothElementsAndKeepsWhatADocumentLeavesOut() throws Exception
    {
        // An UnlockedWorldCount='8' attribute is inserted, but the field is asserted as 10, the
        // value of CurrentUnlockedWorldCount; CurrentWorldCountiOS='11' matches no asserted field.
        web.ParseXmlFile(write("full.xml", GameplayActivityTest.UNLOCKS.replace("<Scribblenauts ",
                "<Scribblenauts UnlockedWorldCount='8' CurrentWorldCountiOS='11' ")));
        // data is fetched once and checked again after the second parse, so the test relies on
        // parsing updating this same object.
        WebController.ScribXmlData data = web.scribXmlData;
        assertEquals(1, data.UnlockedPlaygroundCount);
        assertEquals(10, data.UnlockedWorldCount);
        assertEquals(12, data.UnlockedWorldCountGoogle);
        assertEquals(13, data.UnlockedWorldCountAmazon);
        assertEquals(2, data.MythicalCreatures);
        assertEquals(3, data.HistoricalFigures);
        assertEquals(4, data.GoodiesBaddies);
        assertEquals(5, data.Monsters);
        assertEquals(6, data.GrabBag);

        // The lower-case element name is still read, and fields this document leaves out keep
        // their earlier values, 12 and 5.
        web.ParseXmlFile(write("part.xml", "<Remix><scribblenauts UnlockedPlaygroundCount='7'/></Remix>"));
        assertEquals(7, data.UnlockedPlaygroundCount);
        assertEquals(12, data.UnlockedWorldCountGoogle);
        assertEquals(5, data.Monsters);
    }

    @Test
    public void parseLogsAMissingFileAndABrokenDocument() throws Exception
    {
        web.ParseXmlFile(new File(folder.getRoot(), "missing.xml"));
        // The root is never closed, yet Monsters is asserted as 9: attributes read before the
        // parse error stay set.
        web.ParseXmlFile(write("broken.xml", "<Remix><AvatarPacks Monsters='9'/>"));
        assertEquals(9, web.scribXmlData.Monsters);
        assertTrue(ShadowLog.getLogsForTag("ScribAndroid").stream().anyMatch(l -> l.msg.equals("FileNotFoundException")));
        assertTrue(ShadowLog.getLogsForTag("ScribAndroid").stream().anyMatch(l -> l.msg.contains("must start and end")));
    }

    @Test
    public void networkIsConnectedOnlyWithAnActiveNetwork()
    {
        // The null address only matters for starting the activity, which sets
        // GameplayActivity.app, the object IsConnectedToNetwork looks up the ConnectivityManager
        // through.
        GameplayActivityTest.start(null);
        assertTrue(WebController.IsConnectedToNetwork());
        // With no active network info the check must return false.
        shadowOf((ConnectivityManager) GameplayActivity.app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertFalse(WebController.IsConnectedToNetwork());
    }

    // www.google.com is pointed at 127.0.0.1 by the test JVM's hosts file (pom.xml).
    @Test
    public void timeoutIsTrueOnlyWhenTheHostAnswers200() throws Exception
    {
        HttpServer server = serve(80, 200, "ok");
        assertTrue(WebController.TestTimeout());
        server.stop(0);
        server = serve(80, 503, "busy");
        assertFalse(WebController.TestTimeout());
        server.stop(0);
        assertFalse(WebController.TestTimeout());
    }
}
