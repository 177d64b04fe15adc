/*
 * Keeps game progress in four MIDP record stores that the constructor opens. Two stores hold
 * numbers written as text and are appended to; readDbValue and readLevelValue walk every record
 * and keep the last number parsed. The score and star stores hold one 4-byte big-endian int per
 * record, and slot i of an array passed to writeScores or writeStars goes to record ID i + 1.
 * Every exception is swallowed, so a store that failed to open stays null and later calls on it do
 * nothing or return a fallback value.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/*新建RecordStore*/
public class GameStorage
{

    /**
     * Holds the value of the last readScore call; it is set again on every call.
     */
    private int score ;
    private int star ;
    private int level ;
    /**
     * Last number that readDbValue parsed. It keeps its earlier value, starting at 0, when the
     * store is empty or a record fails to parse.
     */
    public int Star;  
     /**
      * These handles stay null until their open method succeeds, and they stay null if it fails.
      */
     public RecordStore starStore = null;
    public RecordStore prefstore = null;
    public RecordStore pref1 = null;
    public RecordStore dbstore = null;

    /**
     * Each store is opened with create set to true, so the first run gets four empty stores
     * instead of an error.
     */
    public GameStorage()
    {
        openDbStore();
        openLevelStore();
        openScoreStore();
        openStarStore();
    }


  /*新建records*/  

    public void openDbStore()
    {
        try
        {
            dbstore = RecordStore.openRecordStore("Zuluxdb", true);
        }
        catch (Exception exception)
        {
        }
    } 
    /**
     * Each call adds a new record, and readDbValue returns whichever record it parses last. The
     * bytes use the platform's default encoding.
     */
    public synchronized void addDbRecord(String str)
    {
        byte data[] = str.getBytes();
        try
        {
            dbstore.addRecord(data, 0, data.length);
        }
        catch (Exception exception)
        {
        }
    }

  /*新建records*/  
    public void openLevelStore()
    {
        try
        {
            prefstore = RecordStore.openRecordStore("LEVEL", true);
        }
        catch (Exception exception)
        {
        }
    }
    public synchronized void addLevelRecord(String str)
    {
        byte data[] = str.getBytes();
        try
        {
            prefstore.addRecord(data, 0, data.length);
        }
        catch (Exception exception)
        {
        }
    }
    
     /**
      * This overwrites only record 1. If the LEVEL store has no records yet, setRecord throws and
      * nothing is saved, so addLevelRecord must run first. readLevelValue returns the last record,
      * so this value is read back only while record 1 is the sole record.
      */
     public void setLevelRecord(String s)
    {
        byte data[] = s.getBytes();
        try
        {
            prefstore.setRecord(1, data, 0, data.length);
        }
        catch (Exception exception)
        {
        }
    }
  /*新建records*/
    public void openScoreStore()
    {
        try
        {
            pref1 = RecordStore.openRecordStore("Score", true);
        }
        catch (Exception exception)
        {
        }
    }


    /**
     * Writes 30 zero slots. On a fresh store this creates records 1 to 30, which setScore needs
     * before it can update anything.
     */
    public void resetScores(){
    	int[] scores=new int[30];
    	for (int i = 0; i<scores.length;i++){
    		scores[i]=0;
    		System.out.println("str1["+i+"]  =  "+scores[i]);
    	}
    	writeScores(scores);
    }
    
    
    /**
     * Example: a 30-slot array on a store with 10 records updates records 1 to 10 and adds 20
     * more. Record IDs only grow, so the added ones are 11 to 30 only if no record was ever
     * deleted.
     */
    public void writeScores(int scores[])
    {
        try
       {
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
            for(int i=0;i<scores.length;i++)
            {
            	dataoutputstream.writeInt(scores[i]);
            	dataoutputstream.flush();
            	byte data[] = bytearrayoutputstream.toByteArray();
            	// A record that is already there is overwritten; only the missing ones are added.
            	if(i < pref1.getNumRecords())
            		pref1.setRecord(i + 1, data, 0, data.length);
            	else
            		pref1.addRecord(data, 0, data.length);
            	// Without the reset, each record would also carry every earlier int: slot 2 would
            	// store 12 bytes instead of 4.
            	bytearrayoutputstream.reset();
            }
            bytearrayoutputstream.close();
            dataoutputstream.close();
            }
        catch(Exception exception)
        {
        }
    }


  /*由纪录返回分数*/
    public int readScore(int recordId)
    {
       try
        {
            // getRecord throws when a record is larger than this 50-byte buffer. Only the first 4
            // bytes are decoded.
            byte data[] = new byte[50];
            ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(data);
            DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
            // getRecord fills data in place. The stream already wraps that array, so it sees the
            // new bytes.
            pref1.getRecord(recordId, data, 0);
            score = datainputstream.readInt();
            bytearrayinputstream.reset();
            bytearrayinputstream.close();
            datainputstream.close();
        }
        catch (Exception exception)
        {
            score = 0;
        }
        // On failure this returns 0, not the score of a record read before.
        return score;
    }


    /**
     * setRecord fails when recordId does not exist yet, and the failure is silent. Example:
     * setScore(120, 3) updates the value written as array slot 2.
     */
    public void setScore(int value,int recordId)
    {
        try
        {
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
            dataoutputstream.writeInt(value);
            dataoutputstream.flush();
            byte data[] = bytearrayoutputstream.toByteArray();
            pref1.setRecord(recordId, data, 0, data.length);
            bytearrayoutputstream.reset();
            bytearrayoutputstream.close();
            dataoutputstream.close();
        }
        catch (Exception exception)
        {
        }
    }
    
  /*新建records*/
     public void openStarStore()
    {
        try
        {
            starStore = RecordStore.openRecordStore("ZuluxStar", true);
        }
        catch (Exception exception)
        {
        }
    }
    /**
     * Same as resetScores but for the star store, creating star records 1 to 30 on first use.
     */
    public void resetStars(){
    	int[] stars=new int[30];
    	for (int i = 0; i<stars.length;i++){
    		stars[i]=0;
    		System.out.println("  i = "+i);
    	}
    	writeStars(stars);
    }
    /**
     * Uses the same record layout and update-or-add rule as writeScores, applied to starStore.
     */
    public void writeStars(int stars[])
    {
        try
       {
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
            for(int i=0;i<stars.length;i++)
            {
            	dataoutputstream.writeInt(stars[i]);
            	dataoutputstream.flush();
            	byte data[] = bytearrayoutputstream.toByteArray();
            	if(i < starStore.getNumRecords())
            		starStore.setRecord(i + 1, data, 0, data.length);
            	else
            		starStore.addRecord(data, 0, data.length);
            	bytearrayoutputstream.reset();
            }
            bytearrayoutputstream.close();
            dataoutputstream.close();
            }
        catch(Exception exception)
        {
        }
    }

    /**
     * Record IDs start at 1. A record larger than 50 bytes, or a missing one, makes this return 0.
     */
    public int readStar(int recordId)
    {
       try
        {
            byte data[] = new byte[50];
            ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(data);
            DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
            starStore.getRecord(recordId, data, 0);
            star = datainputstream.readInt();
            bytearrayinputstream.reset();
            bytearrayinputstream.close();
            datainputstream.close();
        }
        catch (Exception exception)
        {
            star = 0;
        }
        // On failure this returns 0, not the star value of a record read before.
        return star;
    }

    /**
     * Like setScore, this only updates a record that already exists.
     */
    public void setStar(int value,int recordId)
    {
        try
        {
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
            dataoutputstream.writeInt(value);
            dataoutputstream.flush();
            byte data[] = bytearrayoutputstream.toByteArray();
            starStore.setRecord(recordId, data, 0, data.length);
            bytearrayoutputstream.reset();
            bytearrayoutputstream.close();
            dataoutputstream.close();
        }
        catch (Exception exception)
        {
        }
    }

  /*返回最后一条记录的整数值*/
    public int readDbValue()
    {
        try
        {
            // Records are text digits such as "12", and getRecord returns how many bytes it
            // copied.
            byte data[] = new byte[5];
            for(int j = 1; j <= dbstore.getNumRecords(); j++)
            {
                // The buffer starts at 5 bytes and only grows, so a later, shorter record reuses
                // the larger array. Only the bytes that getRecord reports are parsed.
                if(dbstore.getRecordSize(j) > data.length)
                    data = new byte[dbstore.getRecordSize(j)];
                int length = dbstore.getRecord(j, data, 0);
                // Example: records "3" then "12" leave Star at 12. A record that is not a number
                // throws, ending the loop with the value of the last record parsed before it.
                Star = Integer.parseInt(new String(data, 0, length));
            }
        }
        catch(Exception exception)
        {
        }
        // An empty or unopened store returns the current Star unchanged.
        return Star;
    }
    public int readLevelValue()
    {
        try
        {
            byte data[] = new byte[5];
            // This works the same as readDbValue but reads the LEVEL store, into its own level
            // field.
            for(int j = 1; j <= prefstore.getNumRecords(); j++)
            {
                if(prefstore.getRecordSize(j) > data.length)
                    data = new byte[prefstore.getRecordSize(j)];
                int length = prefstore.getRecord(j, data, 0);
                level = Integer.parseInt(new String(data, 0, length));
            }
        }
        catch(Exception exception)
        {
        }
        // A failed parse or an empty store leaves level unchanged, and it starts at 0.
        return level;
    }
}
