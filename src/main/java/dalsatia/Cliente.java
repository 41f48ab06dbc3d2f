package dalsatia;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * Persisted account holder; the accounts reach it through their client lists.
 */
@Entity
public class Cliente implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private String nombre;
    private String direccion;
    private String telef;

    public Cliente() {
    }

    public Cliente(String nombre, String direccion, String telef) {
        this.nombre = nombre;
        this.direccion = direccion;
        this.telef = telef;
    }

    public String getNombreCompleto() {
        return nombre;
    }

    /**
     * The lists of the main window show the holder's name.
     */
    @Override
    public String toString() {
        return nombre;
    }
}
