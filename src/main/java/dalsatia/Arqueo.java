/*
 * JPA entity for one dated balance record of an employee: opening and closing balances, the
 * OPBasica entries collected under it, and an optional ParteDiferencia. Entries are appended
 * through anadirOpBasica onto the list the constructor creates, and any persist, merge or remove
 * of the Arqueo carries on to those entries. fecha starts at the moment of construction, but only
 * its date part is stored.
 */
package dalsatia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
public class Arqueo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    @OneToOne
    private Empleado mEmpleado;

    @OneToMany(cascade = CascadeType.ALL)
    private List<OPBasica> mOPBasica;

    /**
     * Unlike mOPBasica, neither Parte nor mEmpleado cascades, so a ParteDiferencia or Empleado not
     * yet stored must be saved on its own before an Arqueo that points to it is saved.
     */
    @OneToOne
    private ParteDiferencia Parte;

    private double saldo_inicial, saldo_final;

    @Temporal(TemporalType.DATE)
    private Date fecha = new Date();

    public Arqueo() {

        mOPBasica = new ArrayList<OPBasica>();

    }

    public Empleado getEmpleado() {
        return mEmpleado;
    }

    public void setEmpleado(Empleado val) {
        mEmpleado = val;
    }

    public List<OPBasica> getOPBasica() {
        return mOPBasica;
    }

    public void setOPBasica(ArrayList<OPBasica> val) {
        mOPBasica = val;
    }

    public double getSaldo_inicial() {
        return saldo_inicial;
    }

    public void setSaldo_inicial(double saldo_inicial) {
        this.saldo_inicial = saldo_inicial;
    }

    public double getSaldo_final() {
        return saldo_final;
    }

    public void setSaldo_final(double saldo_final) {
        this.saldo_final = saldo_final;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public void anadirOpBasica(OPBasica opb) {
        mOPBasica.add(opb);
    }

    public ParteDiferencia getParte() {
        return Parte;
    }

    public void setParte(ParteDiferencia Parte) {
        this.Parte = Parte;
    }

}
