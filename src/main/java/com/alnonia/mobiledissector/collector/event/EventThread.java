/*
 * Handles both kinds of event under CacheLock. The five-argument constructor describes a single
 * event, which run builds into an EventCommand of type 1 with duration 0 and adds to the cache;
 * the id constructor makes run close that begun event through EventManager.endEvent instead.
 * Either way the EVENT policy then runs, and failures go to ExceptionSender.
 */
package com.alnonia.mobiledissector.collector.event;

import android.content.Context;

import com.alnonia.mobiledissector.json.EventCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;
import com.alnonia.mobiledissector.util.CommandType;

/**
 * Records an event: a single one (type 1) from its action, category, label and value, or the
 * end of one begun with EventManager.startEvent; then the policy runs.
 */
public class EventThread implements Runnable {

	private final Context _context;
	private String _action;
	private String _category;
	private String _label;
	private int _value;
	/**
	 * -1 marks a single event and any id of 0 or more selects ending a begun one, so the id
	 * constructor given a negative id falls through to recording an event with null fields and
	 * value "0".
	 */
	private int _eventId = -1;

	public EventThread(Context context, String action, String category, String label, int value) {
		_context = context;
		_action = action;
		_category = category;
		_label = label;
		_value = value;
	}

	public EventThread(Context context, int eventId) {
		_context = context;
		_eventId = eventId;
	}

	@Override
	public void run() {
		try {
			CacheLock.lock();
			if (_eventId >= 0) {
				EventManager.endEvent(_eventId, _context);
			} else {
				EventCommand command = new EventCommand();
				command.setAction(_action);
				command.setCategory(_category);
				command.setLabel(_label);
				command.setValue(String.valueOf(_value));
				command.setType(1);
				command.setDuration(0);
				new WrapCache(_context).addCommandInfo(command);
			}
			PolicyManager.getCurrentPolicy(_context).execute(CommandType.EVENT, _context);
		} catch (Exception ex) {
			new ExceptionSender(_context).handleError(ex.getLocalizedMessage(), "ERROR", ex, _context);
		} finally {
			CacheLock.unlock();
		}
	}
}
