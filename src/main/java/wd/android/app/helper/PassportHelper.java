/*
 * Validates phone numbers and passwords with regular expressions and attaches TextWatchers that
 * remove invalid input as the user types. The singleton owns one PhoneWatcher and one
 * PasswordWatcher, and each is shared by every EditText it is attached to. Each watcher edits the
 * Editable in afterTextChanged. Those deletions fire the watchers again, and any exception raised
 * in that method is swallowed.
 */
package wd.android.app.helper;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import wd.android.custom.MainApp;

public class PassportHelper {
	private static PassportHelper instance;
	
	private Context context;
	
	private PhoneWatcher phoneWatcher = new PhoneWatcher();
	private PasswordWatcher passwordWatcher = new PasswordWatcher();
	

	private PassportHelper() {
		super();
		context = MainApp.context;
	}

	public static boolean checkFirstTwoPhone(String phoneNum) {
		// With \d{0} this accepts exactly the two-digit prefix: "13" matches, but "138" and "16"
		// do not.
		String phoneefrepex = "^(13|14|15|17|18)\\d{0}$";
		return Pattern.compile(phoneefrepex).matcher(phoneNum).matches();
	}

	/**
	 * 验证手机号
	 * 
	 * @param phoneNum
	 * @return
	 */
	public static boolean checkPhone(String phoneNum) {
		// Needs 11 digits in total, a prefix of 13, 14, 15, 17 or 18 plus nine more: "13812345678"
		// matches, "16812345678" fails.
		String phoneefrepex = "^(13|14|15|17|18)\\d{9}$";
		return Pattern.compile(phoneefrepex).matcher(phoneNum).matches();
	}

	public static PassportHelper getInstance() {
		if (null == instance)
			instance = new PassportHelper();
		return instance;
	}

	/**
	 * 判断手机号是否符合规则
	 * 
	 * @param phoneNum
	 * @return
	 * @throws PatternSyntaxException
	 */
	public boolean isPhoneNumMatch(String phoneNum)
			throws PatternSyntaxException {
		// Allows underscores as well as digits; an empty string fails because of the + quantifier.
		String regex = "^[0-9_]+$";
		return Pattern.compile(regex).matcher(phoneNum).matches();
	}

	/**
	 * 判断密码是否符合规则
	 * 
	 * @param password
	 * @return
	 * @throws PatternSyntaxException
	 */
	public boolean isPsswordMatch(String password) throws PatternSyntaxException {
		String regex = "^[0-9a-zA-Z_]+$";
		return Pattern.compile(regex).matcher(password).matches();
	}

	public void setPasswordWatcher(EditText editText) {
		editText.addTextChangedListener(passwordWatcher);
	}

	public void setPhoneWatcher(EditText editText) {
		editText.addTextChangedListener(phoneWatcher);
	}
	
	class PasswordWatcher implements TextWatcher {
		private String lastText;

		@Override
		public void afterTextChanged(Editable s) {
			try {
				// Takes the text appended since beforeTextChanged stored lastText and deletes it
				// unless it is all letters, digits or underscores. For example, "abc" plus a
				// pasted "d#" gives add "d#", so positions 3 to 5 are removed. The re-entry this
				// causes has an empty add, which fails the pattern but deletes an empty range.
				// When the text shrinks, substring throws and the catch ignores it.
				String afterText = s.toString();
				// 新添加的字符
				String add = afterText.substring(lastText.length(),
						afterText.length());
				// 不符合添加则删除
				if (!PassportHelper.this.isPsswordMatch(add)) {
					s.delete(lastText.length(), afterText.length());
				}

				// Caps the password at 12 characters, whatever was added.
				if (s.length() > 12) {
					s.delete(12, s.length());
				}
			} catch (Exception e) {

			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			lastText = s.toString();
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			if (!PassportHelper.this.isPsswordMatch(s.toString())) {
			}

		}
	}

	class PhoneWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			try {
				// Examines only the final character. A first character other than "1" is removed,
				// later non-digits are removed, and a 12th digit is removed so the length stays at
				// 11. Empty text makes substring throw, which the catch ignores.
				String afterText = s.toString();
				// 新添加的一个字符
				String add = afterText.substring(afterText.length() - 1,
						afterText.length());
				// 只输入一个数字 验证
				if (afterText.length() == 1) {
					if (!"1".equals(add)) {// 首位数字验证
						s.delete(afterText.length() - 1, afterText.length());
					}

				} else {

					// 不符合添加则删除
					Character c = add.toCharArray()[0];
					if (!(c >= '0' && c <= '9')) {
						s.delete(afterText.length() - 1, afterText.length());
					} else {
						// 电话号码的长度
						if (afterText.length() > 11) {
							s.delete(afterText.length() - 1, afterText.length());
						}
					}

				}
			} catch (Exception e) {

			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (s.toString().length() == 1
					&& !"1".equals(s.toString())// 不等于1 直接返回
			) {
				return;
			} else {
				if (PassportHelper.this.isPhoneNumMatch(s.toString())) {

				} else {
					if (s.length() > 1) {
					}
				}
			}

		}
	}


}
