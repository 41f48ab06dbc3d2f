package dalsatia;

/**
 * Customer identified by a NIF, passed in as given.
 */
public class ClienteFisico extends Cliente {
	String NIF; 
	
	public ClienteFisico(String nombre, String direccion, String telef, String NIF) {
		super(nombre,direccion,telef);
		this.NIF = NIF;
	}
}
