/*
 * Persistent remittance that groups the operations read from one file: both Sucursal import
 * methods create one, append each parsed operation through the package-private insert method, and
 * then add it to the branch's remittance list. Cascading persists its operations together with it.
 */
package dalsatia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Remesa implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;                    //clave primaria

    @OneToMany(cascade=CascadeType.ALL)
    private List<OPRemesa> mOPRemesa= new ArrayList<>();
    
    public List<OPRemesa> getOPRemesa() {
        return mOPRemesa;
    }
    public void setOPRemesa(ArrayList<OPRemesa> val) {
        this.mOPRemesa = val;
    }
    /**
     * This is package-private, so only classes in dalsatia, such as the Sucursal imports, add
     * operations.
     */
    void insertarMovimientoenRemesa(OPRemesa op){
        this.mOPRemesa.add(op);
    }
    
    /**
     * Empty body, so calling this has no effect; Sucursal.insertarRemesaaSucursal is what adds a
     * remittance to a branch.
     */
    public void anadirRemesaASucursal(){
        
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
