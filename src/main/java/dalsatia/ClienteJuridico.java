package dalsatia;

/**
 * Customer identified by a CIF, passed in as given.
 */
public class ClienteJuridico extends Cliente {
	String CIF; 
	
	public ClienteJuridico(String nombre, String direccion, String telef, String CIF) {
		super(nombre,direccion,telef);
		this.CIF = CIF;
	}
}
