/*
 * JPA entity for a single dated amount with a text concepto. The id is generated when the entity
 * is first stored, and importe reads 0.0 until it is set. fechaOperacion keeps only its date part
 * in the database, so any time of day set on it is not stored.
 */
package dalsatia;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
public class Movimiento implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    @Temporal(TemporalType.DATE)
    private Date fechaOperacion;
    private String concepto;

    private double importe;

    public String getConcepto() {
        return concepto;
    }

    public void setConcepto(String val) {
        concepto = val;
    }

    public Date getFechaOperacion() {
        return fechaOperacion;
    }

    public void setFechaOperacion(Date val) {
        fechaOperacion = val;
    }

    public double getImporte() {
        return importe;
    }

    public void setImporte(double val) {
        importe = val;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
