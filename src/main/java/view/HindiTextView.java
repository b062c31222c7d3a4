package view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.FontLoader;

public class HindiTextView extends TextView {

	public HindiTextView(Context context) {
		super(context);
		Typeface tf = FontLoader.loadKrutiFont(context);
		this.setTypeface(tf);
	}

	public HindiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HindiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
