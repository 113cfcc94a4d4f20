/*
 * Stores rows of six text values in one SQLite table, opened through the nested SQLiteOpenHelper
 * subclass. A caller constructs a Puntuacion, calls abrir() before anything else, uses the insert,
 * update and read methods, then calls cerrar(). recibo() differs from the other readers: it keeps
 * a column position and a call counter in instance fields, so the value it returns depends on how
 * many times that same object was called before.
 */
package com.elvinix.es.spit;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Puntuacion {
	
	/**
	 * These names serve both the CREATE TABLE statement and every query, so renaming one changes
	 * the schema. Databases created earlier keep the old columns unless VERSION_BDP is raised.
	 */
	public static final String ID_FILAP="f_id";
	public static final String ID_UNOO="uno";
	public static final String ID_DOSO="dos";
	public static final String ID_TRESO="tres";
	public static final String ID_CUATROO="cuatro";
	public static final String ID_CINCOO="cinco";
	public static final String ID_SEISO="seis";
	

	private static final String N_BDP="puntuacion";
	/**
	 * When this number is raised, onUpgrade drops the table and recreates it, which discards every
	 * stored row.
	 */
	private static final int VERSION_BDP=1;
	private static final String N_TABLAP="Tabla_Puntuacion";
	
	/**
	 * Static, so it is shared by all instances. It becomes 2 only when onCreate runs, which
	 * happens when getWritableDatabase finds no existing database file. Otherwise it stays 1.
	 */
	public static int tablaCreada=1;
	private final Context nContexto;
	private BDHelper nHelper;
	private SQLiteDatabase nBD;
	
	/**
	 * Per-instance state for recibo(), so each new Puntuacion starts its column walk over.
	 */
	int columnitas=1;
	int contador=0;
	int sumatorio=0;
	
		private static class BDHelper extends SQLiteOpenHelper{
			
			public BDHelper(Context context){
				super(context,N_BDP,null,VERSION_BDP);
				
			}
			
		@Override
		public void onCreate(SQLiteDatabase db) {
			// Every data column is NOT NULL, so passing a null to creaentrar or editar makes the
			// write fail.
			db.execSQL("CREATE TABLE "+N_TABLAP+ "("+
					ID_FILAP+" INTEGER PRIMARY KEY AUTOINCREMENT, "+ID_UNOO+" TEXT NOT NULL, "
					+ID_DOSO+" TEXT NOT NULL, "
					+ID_TRESO+" TEXT NOT NULL, "
					+ID_CUATROO+" TEXT NOT NULL, "
					+ID_CINCOO+" TEXT NOT NULL, "
					+ID_SEISO+" TEXT NOT NULL);"
				);	
			tablaCreada=2;
			}
		
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS "+N_TABLAP);
			onCreate(db);
			}	
	} // Fin BDhelper
	
	public Puntuacion(Context c){
		nContexto=c;
		}
	/**
	 * Must precede every other call, because nBD and nHelper stay null until then. It returns this
	 * so that construction and opening can be chained.
	 */
	public Puntuacion abrir(){
		nHelper=new BDHelper(nContexto);
		nBD=nHelper.getWritableDatabase();
		return this;
		}
	/**
	 * Closing the helper also closes nBD, so abrir() is needed again before any further query.
	 */
	public void cerrar(){
		nHelper.close();
		}
	
	public long creaentrar(String puno,String pdos,String ptres,String pcuatro,String pcinco, String pseis){
		ContentValues cv=new ContentValues();
		cv.put(ID_UNOO, puno);
		cv.put(ID_DOSO, pdos);
		cv.put(ID_TRESO, ptres);
		cv.put(ID_CUATROO, pcuatro);
		cv.put(ID_CINCOO, pcinco);
		cv.put(ID_SEISO, pseis);
		// Returns the new autoincrement row id, or -1 if SQLite rejects the row.
		return nBD.insert(N_TABLAP, null, cv);
	}
	
	/**
	 * Builds one line per row in the form "id v1 v2 v3 v4 v5 v6\n", for example "1 a b c d e f\n".
	 * An empty table gives "".
	 */
	public String recibir(){
		String[] columnas={ID_FILAP,ID_UNOO,ID_DOSO,ID_TRESO,ID_CUATROO,ID_CINCOO,ID_SEISO};
		Cursor c=nBD.query(N_TABLAP, columnas, null, null, null, null, null);
		String resultado="";
		int iFila=c.getColumnIndex(ID_FILAP);
		int iuno=c.getColumnIndex(ID_UNOO);
		int idos=c.getColumnIndex(ID_DOSO);
		int itres=c.getColumnIndex(ID_TRESO);
		int icuatro=c.getColumnIndex(ID_CUATROO);
		int icinco=c.getColumnIndex(ID_CINCOO);
		int iseis=c.getColumnIndex(ID_SEISO);
		
		for(c.moveToFirst();!c.isAfterLast();c.moveToNext()){
			resultado=resultado+c.getString(iFila)+" "+c.getString(iuno)+" "+c.getString(idos)+" "+c.getString(itres)+" "+c.getString(icuatro)+" "+c.getString(icinco)+" "+c.getString(iseis)+"\n";	
			}
		c.close();
		return resultado;
	}
	
	public void editar(long eFilal, String medalla1, String medalla2, String medalla3, String medalla4, String medalla5, String medalla6)throws SQLException{
		
		ContentValues cvEditar=new ContentValues();
		
		cvEditar.put(ID_UNOO, medalla1);
		cvEditar.put(ID_DOSO, medalla2);
		cvEditar.put(ID_TRESO, medalla3);
		cvEditar.put(ID_CUATROO, medalla4);
		cvEditar.put(ID_CINCOO, medalla5);
		cvEditar.put(ID_SEISO, medalla6);
		
		// The id is concatenated into the WHERE clause. When no row has that id, nothing changes
		// and no error is raised.
		nBD.update(N_TABLAP, cvEditar, ID_FILAP+"="+eFilal, null);
	}
	/**
	 * Returns the uno column of the last row the query yields, or "" when the table is empty.
	 */
	public String recibirdatos(){
		
		String[] colu={ID_FILAP,ID_UNOO,ID_DOSO,ID_TRESO,ID_CUATROO,ID_CINCOO,ID_SEISO};
		Cursor cur=nBD.query(N_TABLAP, colu, null, null, null, null, null);
		String resulta="";
		int currow=cur.getColumnIndex(ID_FILAP);
		int curuno=cur.getColumnIndex(ID_UNOO);
		int curdos=cur.getColumnIndex(ID_DOSO);
		int curtres=cur.getColumnIndex(ID_TRESO);
		int curcuatro=cur.getColumnIndex(ID_CUATROO);
		int curcinco=cur.getColumnIndex(ID_CINCOO);
		int curseis=cur.getColumnIndex(ID_SEISO);
		
		// Se queda con el valor de la ultima fila
		for(cur.moveToFirst();!cur.isAfterLast();cur.moveToNext()){
		
			resulta=cur.getString(curuno);
		}
		cur.close();
		
		return resulta;
	}
	
	/**
	 * The counter advances before the query runs, so a call whose id i has no row still moves the
	 * walk along.
	 */
	public String recibo(int i){
		
		// Cada tres lecturas se pasa a la siguiente columna
		contador++;
		
		// Every three calls move to the next column. Starting from columnitas 1 and contador 0,
		// calls 1-3 read uno and call 4 reads dos; after seis (call 19) the walk starts again at
		// uno. A new Puntuacion restarts at uno.
		if(contador>3){
			// Worked example: columnitas 3 gives 3%6+1 = 4, and columnitas 6 gives 6%6+1 = 1.
			columnitas=columnitas%6+1;
			contador=1;
		}

			String[] colu={ID_FILAP,ID_UNOO,ID_DOSO,ID_TRESO,ID_CUATROO,ID_CINCOO,ID_SEISO};
			Cursor cur=nBD.query(N_TABLAP, colu, ID_FILAP+"="+i, null, null, null, null);
			
						String resulta2=null;
			if(cur!=null){
			// The index is a position in colu, so 1 is uno and 6 is seis. No row for i gives null.
			if(cur.moveToFirst())resulta2=cur.getString(columnitas);
			cur.close();
			}

			return resulta2;
		}
	}
