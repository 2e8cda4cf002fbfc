package com.game.scrib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Not a test: the host's part for the README's start command, which names it (-Dtest=StartGame).
 * Launches GameplayActivity with the address in -DxmlUrl and prints the unlock counts it parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start()
    {
        // This is the same override the tests set in @Before, so the download ends inside start()
        // and not after the printout.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Without -DxmlUrl the address is null, and the activity is handed that null as is.
        WebController web = GameplayActivityTest.start(System.getProperty("xmlUrl")).webController;
        WebController.ScribXmlData data = web.scribXmlData;
        // When the host was not reached, these counts come from the copy saved by an earlier run,
        // if there is one.
        System.out.println("Hosted file reached: " + web.bCanReachHostedFile
                + "\nUnlockedPlaygroundCount=" + data.UnlockedPlaygroundCount
                + " UnlockedWorldCount=" + data.UnlockedWorldCount
                + " UnlockedWorldCountGoogle=" + data.UnlockedWorldCountGoogle
                + " UnlockedWorldCountAmazon=" + data.UnlockedWorldCountAmazon
                + "\nMythicalCreatures=" + data.MythicalCreatures
                + " HistoricalFigures=" + data.HistoricalFigures
                + " GoodiesBaddies=" + data.GoodiesBaddies
                + " Monsters=" + data.Monsters
                + " GrabBag=" + data.GrabBag);
    }
}
