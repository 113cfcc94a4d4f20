/*
 * Exercises the settings and scores tables directly, each opened with abrir and closed with
 * cerrar, through their write, edit, read-by-row and dump methods.
 */
package com.elvinix.es.spit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The two SQLite tables: settings (Telefonos) and scores (Puntuacion). */
public class StorageTest extends GameTest {

	@Test
	public void settingsAreStoredReadAndEditedByRow() throws Exception {
		Telefonos tel = new Telefonos(RuntimeEnvironment.getApplication()).abrir();
		// crearEntrada returns the new row id, counting from 1; a row holds music then sound, so
		// getS(1) reads "0" and getM(2) reads the edited "1".
		assertEquals(1, tel.crearEntrada("1", "0"));
		assertEquals(2, tel.crearEntrada("0", "1"));
		tel.editar(2, "1", "1");
		assertEquals("0", tel.getS(1L));
		assertEquals("1", tel.getM(2L));
		// The dump has one line per row: id, music, sound.
		assertEquals("1 1 0\n2 1 1\n", tel.recibir());
		// A missing row or a null id reads as null.
		assertNull(tel.getM(3L));
		assertNull(tel.getS(null));
		tel.cerrar();
	}

	@Test
	public void scoresAreStoredReadAndEditedByRow() {
		Puntuacion pun = new Puntuacion(RuntimeEnvironment.getApplication()).abrir();
		assertEquals(1, pun.creaentrar("a1", "b1", "c1", "d1", "e1", "f1"));
		pun.creaentrar("a2", "b2", "c2", "d2", "e2", "f2");
		pun.editar(1, "A1", "B1", "C1", "D1", "E1", "F1");
		assertEquals("1 A1 B1 C1 D1 E1 F1\n2 a2 b2 c2 d2 e2 f2\n", pun.recibir());
		// With two rows, recibirdatos gives row 2's first column.
		assertEquals("a2", pun.recibirdatos());
		assertNull(pun.recibo(3));
		pun.cerrar();
	}

	@Test
	public void reciboMovesToTheNextColumnEveryThreeReadsAndStartsAgainAfterTheLast() {
		Puntuacion pun = new Puntuacion(RuntimeEnvironment.getApplication()).abrir();
		for (int row = 1; row <= 3; row++) {
			pun.creaentrar("u" + row, "d" + row, "t" + row, "c" + row, "i" + row, "s" + row);
		}
		StringBuilder read = new StringBuilder();
		// recibo keeps a column position across calls: 21 reads over rows 1 to 3 walk the six
		// columns in threes, and the seventh pass wraps back to the first.
		for (int pass = 0; pass < 7; pass++) {
			for (int row = 1; row <= 3; row++) {
				read.append(pun.recibo(row)).append(' ');
			}
		}
		assertEquals("u1 u2 u3 d1 d2 d3 t1 t2 t3 c1 c2 c3 i1 i2 i3 s1 s2 s3 u1 u2 u3 ", read.toString());
		pun.cerrar();
	}
}
