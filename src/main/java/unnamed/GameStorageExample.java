/*
 * Runs each GameStorage task once when the MIDlet starts, printing each value read back, then ends
 * the MIDlet; pauseApp and destroyApp stay empty.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

/*GameStorage的示例: 每项工作运行一次并打印读回的值*/
public class GameStorageExample extends MIDlet
{

    protected void startApp()
    {
        GameStorage gamestorage = new GameStorage();

        gamestorage.addDbRecord("12");
        gamestorage.addDbRecord("34");
        System.out.println("saved value = " + gamestorage.readDbValue());

        // The level record is added first, because setLevelRecord leaves the level at 0 when none
        // exists yet.
        gamestorage.addLevelRecord("1");
        gamestorage.setLevelRecord("2");
        System.out.println("level = " + gamestorage.readLevelValue());

        gamestorage.resetScores();
        gamestorage.setScore(500, 3);
        System.out.println("score 3 = " + gamestorage.readScore(3));

        gamestorage.resetStars();
        gamestorage.setStar(2, 3);
        System.out.println("star 3 = " + gamestorage.readStar(3));

        notifyDestroyed();
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean flag)
    {
    }
}
