package com.elvinix.es.spit;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Wraps one SQLite table. abrir must run before any other method, since nBD is set only there.
 */
public class Telefonos {
	
	//Definimos las Columnas de la base de datos
	
	public static final String ID_FILA = "_id";
    public static final String ID_MUSICA = "nombre_musica";
    public static final String ID_SONIDO = "nombre_sonido";
    
    //Contexto interno
    
    private final Context nContexto; 
    
 // Nombramos variable BDHelper
    
    private BDHelper nHelper;

    // Nombramos variable base de datos
    
    private SQLiteDatabase nBD;

    // Definimos la versión de la base de datos a modificar para actualizar

    private static final int VERSION_BD =1;

    // Definimos el nombre de la base de datos

    private static final String N_BD = "Telefonos";
    
    // Definimos la tabla que se usará

    private static final String N_TABLA = "Tabla_Telefonos";
  
    // Creamos un constructor para establecer el Contexto
    
    public Telefonos(Context c) 
    {
        nContexto = c; 
    } 
    
    // Definimos personalizado el SQLiteOpenHelper
    
    private static class BDHelper extends SQLiteOpenHelper 
    {    	    
        public BDHelper(Context context)  
        {  
               // A null factory gives the default cursor. Raising VERSION_BD makes the helper call
               // onUpgrade on existing databases.
               super(context, N_BD, null, VERSION_BD);
        }
  
        //Establecemos el código propio de SQLite para crear la tabla.
        // Definimos la clave principal "autoincremental" y campos NOT NULL.
        @Override 
        public void onCreate(SQLiteDatabase db) 
        {
            // AUTOINCREMENT keeps ids from being reused after deletes. Both text columns reject
            // null values.
            db.execSQL("CREATE TABLE " + N_TABLA + "("+ ID_FILA+" INTEGER PRIMARY KEY AUTOINCREMENT, "+""+ID_MUSICA+" TEXT NOT NULL, "+""+ID_SONIDO+" TEXT NOT NULL);");
         
        }

        /**
         * onUpgrade does nothing, so raising VERSION_BD leaves the existing table as it was.
         */
        @Override 
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}   
    }
    
    // Definimos la apertura de la Base de datos 
    public Telefonos abrir() throws Exception 
    {
        nHelper = new BDHelper(nContexto);
        nBD = nHelper.getWritableDatabase();
        
        return this;
    }
    
    // Definimos el cierre de la Base de Datos

    public void cerrar() 
    {
        // Closing the helper also closes nBD, so abrir must run again before further use.
        nHelper.close();
    }
    
    // Definimos la entrada de datos

    public long crearEntrada(String musica, String sonido) 
    { 
        // Definimos una "ContentValues" compleja.
        ContentValues cv = new ContentValues();
        
        // Definimos los valores al pasar.
        cv.put(ID_MUSICA, musica);
        cv.put(ID_SONIDO, sonido);
             
        // Insertamos la fila de datos
        
        return nBD.insert(N_TABLA, null, cv);
 
    }
    
    // Definimos recibir con un public cuya correspondencia es un String
    public String recibir()
    {
    	// Definimos las columnas a mostrar
    	
    	String[] columnas = new String[] {ID_FILA, ID_MUSICA, ID_SONIDO};
    	
    	//Cursor que nos da la consulta con Query
    	
    	Cursor c = nBD.query(N_TABLA, columnas, null, null, null, null, null, null);
    	
    	//Variable con los datos resultantes de la consulta
    	
    	String resultado = "";
    	
    	// Definimos los indices de cada data de la TABLA
    	
    	int iFila = c.getColumnIndex(ID_FILA);
    	int imusica = c.getColumnIndex(ID_MUSICA);
    	int isonido = c.getColumnIndex(ID_SONIDO);
    	
    	// Manejar todos los valores encontrados con Cursor
    	
    	for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
    	{
    		// Each row becomes "id musica sonido" on its own line. An empty table gives "".
    		resultado = resultado + c.getString(iFila) + " " + c.getString(imusica) + " " + c.getString(isonido) + "\n"; 
    	}
    	c.close();
    	
    	return resultado;
    }
    
    public String getM (Long lb) {
        String[] columnas = new String[] { ID_FILA, ID_MUSICA, ID_SONIDO };
        // lb is written into the where clause. A null Long gives "_id=null", which matches no row;
        // with no row the result is null.
        Cursor c = nBD.query(N_TABLA, columnas, ID_FILA + "=" + lb, null,
                null, null, null);
        if (c != null) {
            // Index 1 is ID_MUSICA in the columnas order above. getS reads index 2, ID_SONIDO.
            String recibido = c.moveToFirst() ? c.getString(1) : null;
            c.close();
            return recibido;
        }
        else
        {
		   return null;
        }
 }

    public String getS (Long lb) {
        String[] columnas = new String[] { ID_FILA, ID_MUSICA, ID_SONIDO };
        Cursor c = nBD.query(N_TABLA, columnas, ID_FILA + "=" + lb, null,
                null, null, null);
        if (c != null) {
            String recibido = c.moveToFirst() ? c.getString(2) : null;
            c.close();
            return recibido;
        }
        else
        {
		   return null;
        }
 }
    
    public void editar (long eFila, String eMu, String eSo) throws SQLException
    {
    	ContentValues cvEditar = new ContentValues();
    	cvEditar.put(ID_MUSICA, eMu);
        cvEditar.put(ID_SONIDO, eSo);
    
        // Only the row whose id equals eFila changes. The count of updated rows is discarded.
        nBD.update(N_TABLA, cvEditar, ID_FILA + "=" + eFila, null);
        
    }
    
}
