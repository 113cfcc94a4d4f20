/*
 * Draws a temporary attack sprite that, on each onDraw, counts down its life, moves down by rayo
 * pixels, is rescaled from the shared crecemoco size during its first frames, and removes itself
 * from the shared list once life drops below 1.
 */
package com.elvinix.es.spit;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

public class TempAtaque {
	private int life = 90;
	private Bitmap imag;
	private Bitmap imag2;
	private double contador = 0;
	private double sumatorio = .1;
	private int lifeDos = 15;
	private float cx = Surface.crecemocox;
	private float cy = Surface.crecemocoy;
	private boolean verdadero;
	private float x;
	private float y;
	private int rayo = (Surface.altostatic) / 53;

	// Lista de la Surface de la que se elimina al terminar
	private List<TempAtaque> tempsA;

	public TempAtaque(List<TempAtaque> tempsA, Surface.Vista vista, float x, float y,
			Bitmap imag) {
		// calculo para que la imag ocupe solo la pantalla
		this.x = Math.min(
				Math.max(x - imag.getWidth() / 2, 0.0F),
				vista.getWidth() - imag.getWidth());
		this.y = Math.min(
				Math.max(y - imag.getHeight() / 2, 0.0F),
				vista.getHeight() - imag.getHeight());

		this.imag2 = imag;
		this.imag = imag;

		this.tempsA = tempsA;

	}

	public void onDraw(Canvas canvas) {
		update();

		y += rayo;

		// Life starts at 90 and update() decrements first, so scaling runs for life 89 to 79,
		// eleven frames; the factor sumatorio + 0.7 is 0.84 on the first and 1.0 on the fifth, so
		// the size shrinks before it grows.
		if (life > 78) {
			sumatorio = sumatorio + 0.04;
			Surface.monstruo = life;
			cx = (float) (cx * (sumatorio + 0.7));
			cy = (float) (cy * (sumatorio + 0.7));
			imag = Bitmap.createScaledBitmap(imag, (int) cx, (int) cy, false);

			canvas.drawBitmap(imag, x, y, null);

		} else {
			canvas.drawBitmap(imag2, x, y, null);

		}
	}

	private void update() {
		life--;
		if (life < 1) {
			tempsA.remove(this);
		}
	}

	// Metodo para la colision con el rectangulo que empieza en (xchi, ychi)
	public boolean isCollition(float xchi, float ychi, double ancho, double alto) {
		// Uses the left edge x and the bottom edge y + cy, with margins of 10% and 35% of the
		// rectangle.
		return x > 1 * xchi && x < xchi * 1.1 + ancho && y + cy > ychi + 0.35
				* alto && y + cy < ychi + alto * 1.1;
	}
}
