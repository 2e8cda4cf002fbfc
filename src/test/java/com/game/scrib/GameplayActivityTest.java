/*
 * Runs the whole startup path against a local HttpServer: the activity is launched with the
 * server's address, then the test checks the copy saved under getFilesDir and the counts parsed
 * into scribXmlData. A second launch after the server is stopped checks that the saved copy is
 * kept and parsed again. The serve, url and start helpers and the UNLOCKS document are
 * package-visible because WebControllerTest and StartGame reuse them.
 */
package com.game.scrib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class GameplayActivityTest {

    /**
     * The attribute names differ from the field names they fill: CurrentUnlockedWorldCount='10' is
     * asserted as UnlockedWorldCount 10, and CurrentWorldCountGoogle as UnlockedWorldCountGoogle.
     */
    static final String UNLOCKS = "<Remix><Scribblenauts UnlockedPlaygroundCount='1' CurrentUnlockedWorldCount='10'"
            + " CurrentWorldCountGoogle='12' CurrentWorldCountAmazon='13'/><AvatarPacks MythicalCreatures='2'"
            + " HistoricalFigures='3' GoodiesBaddies='4' Monsters='5' GrabBag='6'/></Remix>";

    // Runs each download task at once on the calling thread, so a test needs only to idle the looper.
    @Before
    public void runTasksAtOnce()
    {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // Serves body with status at /unlocks.xml on 127.0.0.1; port 0 takes a free one.
    static HttpServer serve(int port, int status, String body) throws Exception
    {
        // A backlog of 0 lets HttpServer pick its default queue length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The context "/" matches every path, so any request gets the same status and body.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes("UTF-8");
            // The length must be the UTF-8 byte count, not the character count, or the declared
            // Content-Length would not match what is written.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    static String url(HttpServer server)
    {
        // When port 0 was asked for, getAddress reports the port actually bound.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/unlocks.xml";
    }

    // Launches the activity as the system would, with the hosted file's address, and lets the download end.
    static GameplayActivity start(String url)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameplayActivity.class)
                .putExtra(GameplayActivity.EXTRA_XML_URL, url);
        GameplayActivity activity = Robolectric.buildActivity(GameplayActivity.class, intent).create().get();
        // Idling runs whatever is queued on the main looper, such as the download task's result,
        // so the asserts see its outcome.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startSavesAndParsesTheHostedFileAndKeepsTheCopyWhenTheHostIsDown() throws Exception
    {
        HttpServer server = serve(0, 200, UNLOCKS);
        GameplayActivity first = start(url(server));
        // Stopping here means the second launch's request to the same address cannot be answered.
        server.stop(0);
        File saved = new File(first.getFilesDir(), GameplayActivity.LOCAL_XML_FILE);
        assertEquals(UNLOCKS, new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        assertEquals(10, first.webController.scribXmlData.UnlockedWorldCount);
        assertEquals(5, first.webController.scribXmlData.Monsters);

        // Both launches share one files directory, so this launch finds the file the first one
        // saved.
        GameplayActivity second = start(url(server));
        assertFalse(second.webController.bCanReachHostedFile);
        // Since the host could not be reached, no save happens and the contents stay byte for byte
        // the same.
        assertEquals(UNLOCKS, new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        assertEquals(10, second.webController.scribXmlData.UnlockedWorldCount);
        assertEquals(5, second.webController.scribXmlData.Monsters);
    }
}
