/*
 * A click listener whose onClick ignores the click; LoginViewDelegate attaches it to the close
 * button.
 */
package app.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
	}
}
