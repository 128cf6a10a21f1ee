/*
 * Collection subtype that redeclares the usual queue operations: add and offer insert, poll and
 * remove take the head, peek and element read it.
 */
package cn.solnemex.bitmap;

import java.util.Collection;

public interface Queue<E> extends Collection<E> {

	public abstract boolean add(E object);

	public abstract boolean offer(E object);

	public abstract E poll();

	public abstract E element();

	public abstract E peek();

	public abstract E remove();

}
