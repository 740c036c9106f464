/*
 * Generic base type holding an empty nested Callback interface.
 */
package audio.comm.adapter;

public abstract class BaseAdapter2<T> {
	public static interface Callback<T> {
	}
}
