package dalsatia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;

/**
 * Persisted cash box of the branch. It keeps its cash counts, the open one last, and notifies its
 * observers on every balance change, as Producto does.
 */
@Entity
public class Caja extends Observable implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    private String nombre;

    private double saldo;

    @OneToMany(cascade = CascadeType.ALL)
    private List<Arqueo> mArqueos = new ArrayList<>();

    public Caja() {
    }

    public Caja(String nombre) {
        this.nombre = nombre;
    }

    public String getNombre() {
        return nombre;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
        this.setChanged();
        this.notifyObservers();
    }

    public List<Arqueo> getArqueos() {
        return mArqueos;
    }

    /**
     * The Arqueo added last is the open one, which takes the box's operations.
     */
    public void anadirArqueo(Arqueo a) {
        mArqueos.add(a);
    }

    public Arqueo getArqueoAbierto() {
        return mArqueos.get(mArqueos.size() - 1);
    }

    /**
     * Records the operation in the open Arqueo and moves the balance by its amount, which is
     * negative for a withdrawal.
     */
    public void anadirOpBasica(OPBasica opb) {
        getArqueoAbierto().anadirOpBasica(opb);
        setSaldo(getSaldo() + opb.getImporte());
    }
}
