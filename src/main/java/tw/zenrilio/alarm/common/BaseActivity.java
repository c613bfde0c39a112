package tw.zenrilio.alarm.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Base of every screen: opens Prefs and offers the toast, title, navigation and tip dialog that the
 * screens share.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every screen opens Prefs here, so subclasses must call super.onCreate before touching
		// Prefs.
		Prefs.init(this);
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void setTopbarTitle(String title) {
		setTitle(title);
	}

	public void startActivityByClass(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	public void showTipDialog(String message, String buttonText) {
		// A null listener means the button only dismisses the dialog.
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton(buttonText, null).show();
	}
}
