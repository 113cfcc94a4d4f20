package com.elvinix.es.spit;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

/**
 * The splat that a hit leaves. It falls rayo pixels per frame from the hit point and removes
 * itself from temps on its 15th onDraw, when life reaches 0.
 */
public class TempSprite {
	private int life = 15;
	private Bitmap imag;
	private float x;
	private float y;
	private int rayo = (Surface.altostatic) / 53;

	// Lista de la Surface de la que se elimina al terminar
	private List<TempSprite> temps;

	public TempSprite(List<TempSprite> temps, Surface.Vista vista, float x, float y,
			Bitmap imag) {
		// calculo para que la imag ocupe solo la pantalla
		this.x = Math.min(
				Math.max(x - imag.getWidth() / 2, 0.0F),
				vista.getWidth() - imag.getWidth());
		this.y = Math.min(
				Math.max(y - imag.getHeight() / 2, 0.0F),
				vista.getHeight() - imag.getHeight());

		this.imag = imag;

		this.temps = temps;

	}

	public void onDraw(Canvas canvas) {
		update();

		y += rayo;

		canvas.drawBitmap(imag, x, y, null);
	}

	private void update() {
		life--;
		if (life < 1) {
			temps.remove(this);
		}
	}
}
