/*
 * Implements a FIFO whose methods all lock the queue instance, letting producer and consumer
 * threads hand items across. poll and take wait while it is empty and offer wakes a waiter after
 * adding; the record and play threads pass sample buffers through it.
 */
package app.audio.pipeline;

import java.util.LinkedList;
import java.util.Queue;

public class SyncQueue<T> {
    private Queue<T> queue = new LinkedList<T>();
    /**
     * Nothing in the class changes this limit, so offers do not wait in practice.
     */
    private int capacity = Integer.MAX_VALUE;

    public synchronized void clear()
    {
        queue.clear();
        // Wakes one waiter; a woken poller finds the queue empty and waits again.
        notify();
    }

    public T take()
    {
        // A timeout of Long.MAX_VALUE waits without practical limit; null comes back only on an
        // interrupt while empty.
        return poll(Long.MAX_VALUE);
    }

    public synchronized T poll(long timeout)
    {
        long cycleStart;
        while (queue.size() <= 0)
            try
            {
                cycleStart = System.currentTimeMillis();
                // The timeout applies to each wait, not in total, so an early wakeup restarts the
                // clock; a timeout of 0 waits indefinitely and skips the check.
                wait(timeout);
                if(timeout != 0)
                if(System.currentTimeMillis() - cycleStart >= timeout)
                    return null;
            }
            catch (InterruptedException e)
            {
                // After an interrupt, an item already queued is still returned; otherwise the
                // result is null.
                if(queue.size() <= 0)
                    return null;
                else
                    break;
            }

        T item = queue.poll();
        // Wakes one waiting thread, such as an offer held at capacity.
        notify();

        return item;
    }

    public synchronized int size()
    {
        return queue.size();
    }

    public boolean offer(T item)
    {
        return offerWithTimeout(item, Long.MAX_VALUE);
    }

    public synchronized boolean offerWithTimeout(T item, long timeout)
    {
        long cycleStart;
        while (queue.size() >= capacity)
            try
            {
                cycleStart = System.currentTimeMillis();
                wait(timeout);
                if(timeout != 0)
                if(System.currentTimeMillis() - cycleStart >= timeout)
                    return false;
            }
            catch (InterruptedException e)
            {
                if(queue.size() >= capacity)
                    return false;
                else
                    break;
            }

        if(!queue.offer(item))
            return false;

        notify();

        return true;
    }


}
