/*
 * Text view that, when built in code from a context alone, takes its typeface from
 * FontLoader.loadKrutiFont.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.FontLoader;

public class HindiTextView extends TextView {

	public HindiTextView(Context context) {
		super(context);
		this.setTypeface(FontLoader.loadKrutiFont(context));
	}

	public HindiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HindiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
