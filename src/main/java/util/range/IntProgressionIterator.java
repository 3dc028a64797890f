/*
 * Steps from first toward last by step, and stops only when next equals finalElement. For
 * iteration to end, last must be a value the sequence lands on exactly.
 */
package util.range;

import iterators.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasMore;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean z = false;
        // A positive step needs first <= last, and any other step needs first >= last. For
        // example, (5, 1, -2) yields 5, 3, 1.
        if (step > 0) {
            if (first <= last) {
                z = true;
            }
        } else {
            if (first >= last) {
                z = true;
            }
        }
        this.hasMore = z;
        // When empty, next is set to last, and with hasMore false the first nextInt throws
        // NoSuchElementException.
        this.next = z ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final int nextInt() {
        int i = this.next;
        // Reaching finalElement returns it once and clears hasMore. A further call finds next
        // still equal to finalElement and throws.
        if (i == this.finalElement) {
            if (this.hasMore) {
                this.hasMore = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + i;
        }
        return i;
    }
}
