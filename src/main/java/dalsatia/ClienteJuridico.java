/*
 * Entity subclass of Cliente that keeps a CIF string next to Cliente's three fields.
 */
package dalsatia;

import javax.persistence.Entity;

@Entity
public class ClienteJuridico extends Cliente {
	String CIF; 
	
	public ClienteJuridico() {
	}

	public ClienteJuridico(String nombre, String direccion, String telef, String CIF) {
		super(nombre,direccion,telef);
		this.CIF = CIF;
	}
}
