/*
 * Animated character cut from a sprite sheet of 3 columns by 4 rows. It bounces across the full
 * view width and the top 55% of its height. Each onDraw first moves the sprite and advances the
 * frame, then draws the frame row that matches the movement direction. Two hit tests are offered,
 * one tight and one enlarged. The static movX, movY and veloci fields are shared by all sprites
 * and hold the values of the most recently updated one.
 */
package com.elvinix.es.spit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Random;

public class Sprite {
	public static int movX;
	public static int movY;
	private int x = 0;
	private int y = 0;
	public static int veloci;
	private int xSpeed;
	private int ySpeed;
	private Surface.Vista vista;
	private Bitmap bmp;
	private int currentFrame;
	private static final int BMP_ROWS = 4;
	private static final int BMP_COLUMNS = 3;
	private int width;
	private int height;
	/**
	 * Maps the rounded direction index from 0 to 3 to a sprite sheet row.
	 */
	int[] DIRECTION_TO_ANIMATION_MAP={3,1,0,2};

	public Sprite(Surface.Vista vista, Bitmap bmp) {
		this.vista = vista;
		this.bmp = bmp;
		this.width = bmp.getWidth() / BMP_COLUMNS;
		this.height = bmp.getHeight()/BMP_ROWS;
		
		Random rnd = new Random();	
		// nextInt needs a positive bound, so the view must already be laid out and wider than one
		// frame.
		x=rnd.nextInt(vista.getWidth()-width);
		
		// Speeds fall between 1 and veloci. For example, a frame height of 90 gives veloci 10, so
		// speeds range from 1 to 10. Speeds only change sign later, so they are never 0.
		veloci=height/9;
		xSpeed=(int) ((Math.random()*veloci)+1);
		ySpeed=(int) ((Math.random()*veloci)+1);
	}

	private void update() {
		// The bounds are tested against the next position and the speed is reversed before moving,
		// which keeps x within 0 to width minus one frame.
		if (x>vista.getWidth()-width - xSpeed || x + xSpeed < 0) {
			xSpeed = -xSpeed;}
		x = x + xSpeed;
		
		if (y > vista.getHeight()*0.55-height - ySpeed || y + ySpeed < 0) {
			ySpeed = -ySpeed;}
		y = y + ySpeed;

		currentFrame = ++currentFrame % BMP_COLUMNS;
		
		movX = x;
		movY = y;
	}
	
	public void onDraw(Canvas canvas) {
		update();
		int srcX = currentFrame * width;
		int srcY = getAnimationRow() * height;
		Rect src = new Rect(srcX, srcY, srcX + width, srcY + height);
		Rect dst = new Rect(x, y, x + width, y + height);
		canvas.drawBitmap(bmp, src, dst, null);
		
	}
	private int getAnimationRow() {
		// atan2(x, y) divided by pi/2 plus 2 maps the heading to the range 0 to 4, and rounding
		// then mod 4 gives the index. For example, xSpeed 5 and ySpeed 5 give 2.5, which rounds to
		// 3 and selects row 2. xSpeed -5 and ySpeed 5 give 1.5, which rounds to 2 and selects row
		// 0.
		double dirDouble =Math.atan2(xSpeed, ySpeed) / (Math.PI/2) + 2;
		
		int direction=(int)Math.round(dirDouble) % BMP_ROWS;
		
		return DIRECTION_TO_ANIMATION_MAP[direction];}
	
	/**
	 * Strict bounds of the drawn frame, so a point exactly on an edge does not count.
	 */
	public boolean iscreamostruo(float x2, float y2){
		return  x2 > x
				&& x2 < x + width
				&& y2 > y
				&& y2 < y + height;
	
	}
	/**
	 * An enlarged box that reaches a third of a frame to the left and above, and extends to 1.2
	 * frame heights below the top.
	 */
	public boolean isCollition(float x2, float y2){
		return x2 > x -width/3
				&& x2 < x + width*1
				&& y2 > y -height/3 // Sumando y vamos bajando de altura, es decir si restamos la altura aumentamos altura.
				&& y2 < y + height*1.2;		//	Si sumamos la altura, realmente estamos bajando la y, a menor y arriba estamos.
	}

}
