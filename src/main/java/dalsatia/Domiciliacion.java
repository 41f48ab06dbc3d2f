/*
 * JPA entity pairing an ordenante text with a cantidad. One instance can be listed on several
 * accounts, as cargar_datos does.
 */
package dalsatia;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class Domiciliacion implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    String ordenante;
    Double cantidad;

    public Domiciliacion() {
    }

    public Domiciliacion(String ord, double cant) {
        this.ordenante = ord;
        this.cantidad = cant;
    }

    public String mostrar() {
        // The amount goes through Double.toString, so new Domiciliacion("x", 36.00) shows "x //
        // 36.0". An instance from the no-argument constructor shows "null // null".
        return (this.getOrdenante() + " // " + this.getCantidad());
    }

    public String getOrdenante() {
        return ordenante;
    }

    public void setOrdenante(String ordenante) {
        this.ordenante = ordenante;
    }

    public Double getCantidad() {
        return cantidad;
    }

    public void setCantidad(Double cantidad) {
        this.cantidad = cantidad;
    }

}
