/*
 * Keeps a list of observers and a changed flag, and notifies the observers only after a subclass
 * calls setChanged. notifyObservers checks and clears the flag, then calls update(this, data) on
 * each registered observer, so one setChanged leads to one round of notifications.
 */
package wd.android.util.callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知机制
 * 
 */

public class Observable {
	List<Observer> observers = new ArrayList<Observer>();

	boolean changed = false;

	/**
	 * 添加通知者
	 * 
	 * @param observer 要添加的观察者，不能为 null
	 */
	public void addObserver(Observer observer) {
		if (observer == null) {
			throw new NullPointerException("observer == null");
		}
		synchronized (this) {
			// Duplicates are ignored, so adding the same observer twice registers it only once.
			if (!observers.contains(observer))
				observers.add(observer);
		}
	}

	protected void clearChanged() {
		changed = false;
	}

	/**
	 * 获取感应者的数量
	 * 
	 * @return 观察者的数量
	 */
	public int countObservers() {
		return observers.size();
	}

	/**
	 * 删除感应对象
	 * 
	 * @param observer 要删除的观察者
	 */
	public synchronized void deleteObserver(Observer observer) {
		observers.remove(observer);
	}

	/**
	 * 删除所有的观察者
	 */
	public synchronized void deleteObservers() {
		observers.clear();
	}

	public boolean hasChanged() {
		return changed;
	}

	/**
	 * 遍历所有的观察者
	 */
	public void notifyObservers() {
		notifyObservers(null);
	}

	/**
	 * 遍历通知所有的观察者
	 * 
	 * @param data
	 *            所有的观察者用的数据
	 */
	public void notifyObservers(Object data) {
		Observer[] arrayLocal;

		synchronized (this) {
			if (!hasChanged())
				return;
			clearChanged();
			// The list is copied while locked, and the callbacks run after the lock is released,
			// so an observer can add or remove observers during update without changing this
			// round.
			arrayLocal = new Observer[observers.size()];
			observers.toArray(arrayLocal);
		}
		for (Observer observer : arrayLocal) {
			observer.update(this, data);
		}
	}

	protected void setChanged() {
		changed = true;
	}

}
