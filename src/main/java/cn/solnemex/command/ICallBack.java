package cn.solnemex.command;

/**
 * Callback that receives a finished command, the value it produced and any exception it raised.
 */
public interface ICallBack<T> {

	public abstract void callBack(AbstractCommand<T> abstractCommand, T resultValue, Exception occurException);
}
