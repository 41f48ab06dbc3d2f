/*
 * JPA entity for a difference report: free-text incidencia, a date, the active Caja name and three
 * balances, all kept as strings. Balances are stored exactly as the caller formats them, so no
 * arithmetic happens here and the caller's number format is preserved. mostrar joins every field
 * into one display line. fecha starts at construction time, and only its date part is stored.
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
public class ParteDiferencia implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private String incidencia;

    @Temporal(TemporalType.DATE)
    private Date fecha = new Date();

    private String saldo_inicial;
    private String saldo_final;
    private String saldo_final_real;
    private String caja_activa;

    public String getCaja_activa() {
        return caja_activa;
    }

    public void setCaja_activa(String caja_activa) {
        this.caja_activa = caja_activa;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public String getIncidencia() {
        return incidencia;
    }

    public void setIncidencia(String incidencia) {
        this.incidencia = incidencia;
    }

    public String getSaldo_final() {
        return saldo_final;
    }

    public void setSaldo_final(String saldo_final) {
        this.saldo_final = saldo_final;
    }

    public String getSaldo_final_real() {
        return saldo_final_real;
    }

    public void setSaldo_final_real(String saldo_final_real) {
        this.saldo_final_real = saldo_final_real;
    }

    public String getSaldo_inicial() {
        return saldo_inicial;
    }

    public void setSaldo_inicial(String saldo_inicial) {
        this.saldo_inicial = saldo_inicial;
    }

    public String mostrar() {

        // Unset fields print as "null". For example, with caja_activa "Caja1", the three balances
        // "100", "120" and "115", and incidencia "x", the line reads date || Caja1 || S.Ini:100 ||
        // S.Fin:120 || S.FinReal:115 || x. A null fecha makes toString throw NullPointerException.
        return (fecha.toString() + " || " + caja_activa + " || S.Ini:" + saldo_inicial + " || S.Fin:" + saldo_final + " || S.FinReal:" + saldo_final_real + " || " + incidencia);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
