package app.ble.util;

/**
 * next hands out committed+1 without consuming it until commit. For example, with initial 5, next
 * gives 6, next again gives 6, then after commit next gives 7.
 */
public class Sequencer {
    public int initial;
    public int committed;
    public int current;
    public volatile boolean  pending;

    public Sequencer(int initial){
        this.initial = initial;

        this.committed = initial;
        this.current = committed;
        this.pending = false;
    }

    /**
     * chosen the next available sequence number
     */
    public synchronized int next(){
        pending = true;
        return this.current = committed + 1;
    }


    /**
     * reset the sequence number to the original initial value
     */
    public void reset(){
        this.current = committed = initial;
        pending = false;
    }

    /**
     *  advance the cursor to a specified sequence number
     */
    public int nextFrom(int sequence){
        // Sets committed so that the following next returns sequence itself, e.g. nextFrom(10)
        // returns 10.
        committed = sequence - 1;
        return next();
    }

    /**
     * commit the pending sequence as the current sequence
     */
    public synchronized void commit(){
        committed = current;
        pending = false;
    }

}
