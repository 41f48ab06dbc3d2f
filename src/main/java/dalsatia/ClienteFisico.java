/*
 * Entity subclass of Cliente that keeps an NIF string next to Cliente's three fields.
 */
package dalsatia;

import javax.persistence.Entity;

@Entity
public class ClienteFisico extends Cliente {
	String NIF; 
	
	public ClienteFisico() {
	}

	public ClienteFisico(String nombre, String direccion, String telef, String NIF) {
		super(nombre,direccion,telef);
		this.NIF = NIF;
	}
}
