/*
 * Draws a row of slanted bands across the view, alternating red and blue. Every length is a
 * multiple of the view's height: each band is a parallelogram whose top edge is shifted right by
 * one height.
 */
package com.telrevio.zdj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 邮包线
 */
public class MailLineView extends View {

	public MailLineView(Context context) {
		super(context);
	}

	public MailLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MailLineView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/** 红蓝宽度倍数 */
	private int colorWidth = 5;
	/** 空白宽度倍数 */
	private int emptyWidth = 1;

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		int idx = 1;
		// A new Paint is built on every draw.
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// The height > 0 check prevents an endless loop, since a zero height would make the step i
		// += colorWidth * height zero.
		for (int i = 0; height > 0 && i < width; i += colorWidth * height) {
			// Example with a height of 10: i becomes 10. The band's bottom runs from 10 to 50 and
			// its top from 20 to 60. The next band starts at 70, which leaves a gap of 20.
			i = i + emptyWidth * height;
			// idx starts at 1, so the first band is red.
			if (idx++ % 2 == 1) {
				paint.setColor(Color.rgb(210, 75, 75));// 红
			}else{
				paint.setColor(Color.rgb(75, 139, 210));// 蓝
			}
			
			Path path = new Path();
			path.moveTo(i, height);
			path.lineTo(i + colorWidth * height - height, height);
			path.lineTo(i + colorWidth * height, 0);
			path.lineTo(i + height, 0);
			path.close();
			canvas.drawPath(path, paint);
		}
	}
}
