/*
 * Checks GameStorage against in-memory record stores: saved values, the level, scores and stars
 * are written, then read back, and the record counts in its exposed stores are compared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class GameStorageTest
{
    private GameStorage storage;

    @Before
    public void freshStores()
    {
        // Swaps in a memory record store manager before building storage, so each test starts
        // empty.
        new org.microemu.app.Common(null).setRecordStoreManager(new org.microemu.util.MemoryRecordStoreManager());
        storage = new GameStorage();
    }

    @Test
    public void savedValueReadsTheLatestAndSurvivesAReopen() throws Exception
    {
        storage.addDbRecord("12");
        storage.addDbRecord("34");
        assertEquals(34, storage.readDbValue());
        // A fresh instance still reads 34, so the value is kept in the store.
        assertEquals(34, new GameStorage().readDbValue());

        // A non-numeric record leaves the read value at the last number.
        storage.addDbRecord("not a number");
        assertEquals(34, storage.readDbValue());
    }

    @Test
    public void levelIsReplacedOnlyOnceItExists() throws Exception
    {
        storage.addDbRecord("7");
        assertEquals(7, storage.readDbValue());
        storage.setLevelRecord("5");
        // With no level record yet, setting one adds nothing and the level reads 0.
        assertEquals(0, storage.prefstore.getNumRecords());
        assertEquals(0, storage.readLevelValue());

        storage.addLevelRecord("1");
        storage.setLevelRecord("2");
        assertEquals(2, storage.readLevelValue());
    }

    @Test
    public void scoresAreResetSetAndRead() throws Exception
    {
        storage.resetScores();
        storage.setScore(500, 3);
        // Setting slot 3 keeps the 30 records from reset; slot 31 lies past them and reads 0.
        assertEquals(30, storage.pref1.getNumRecords());
        assertEquals(0, storage.readScore(1));
        assertEquals(500, storage.readScore(3));
        assertEquals(0, storage.readScore(31));

        storage.resetScores();
        assertEquals(0, storage.readScore(3));
        assertEquals(30, storage.pref1.getNumRecords());
    }

    @Test
    public void starsAreWrittenSetAndRead() throws Exception
    {
        storage.writeStars(new int[] {1, 2, 3});
        storage.setStar(9, 2);
        assertEquals(9, storage.readStar(2));
        assertEquals(3, storage.readStar(3));

        storage.resetStars();
        assertEquals(0, storage.readStar(2));
        assertEquals(30, storage.starStore.getNumRecords());
    }
}
