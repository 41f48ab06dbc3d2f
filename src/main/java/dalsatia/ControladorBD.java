/*
 * Holds one process-wide EntityManagerFactory for saving and deleting entities, each call in its
 * own short transaction, and builds the fixed starting data for a branch. At startup Main asks
 * getSucursal for the stored Sucursal. When none exists, Main creates an empty one and calls
 * cargar_datos to fill it in memory. cargar_datos opens no EntityManager, so its objects reach the
 * database only if a caller later saves them. guardarEnBD and borrarDeBD each open and close their
 * own EntityManager, so no managed state carries over from one call to the next.
 */
package dalsatia;

import java.util.ArrayList;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Persistence;

public class ControladorBD {

    /**
     * One factory for the whole process, built when the class loads; an error in the "DalsatiaPU"
     * unit fails that class load.
     */
    static EntityManagerFactory emf = Persistence.createEntityManagerFactory("DalsatiaPU");

    /**
     * Each call is one transaction that either commits fully or is rolled back; an error is
     * printed and then thrown on to the caller.
     */
    public void guardarEnBD(Object object) {

        // The argument comes from outside this fresh persistence context, so it is detached here,
        // and merge is what links it to the database.
        EntityManager em = emf.createEntityManager();
        EntityTransaction tx = em.getTransaction();
        tx.begin();
        try {
            // merge copies the argument's state onto a managed instance and returns that instance.
            // The argument itself stays detached, so ids generated on insert land on the managed
            // copy, not on the object the caller holds. An object whose id is null is inserted as
            // a new row.
            em.merge(object);
            // Pending SQL is flushed at commit, so constraint and reference errors usually surface
            // here rather than at merge.
            tx.commit();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed commit has already rolled back and ended the transaction.
            if (tx.isActive()) {
                tx.rollback();
            }
            // This rethrow needs no throws clause because the try block throws only unchecked
            // exceptions, so callers receive RuntimeExceptions such as PersistenceException.
            throw e;
        } finally {
            // Runs on success and on failure, after any rollback above has ended the transaction.
            em.close();
        }
    }

    /**
     * Same transaction rules as guardarEnBD, and errors are likewise printed and thrown on.
     */
    public void borrarDeBD(Object j) {

        EntityManager em = emf.createEntityManager();
        EntityTransaction tx = em.getTransaction();
        tx.begin();
        try {
            // remove accepts only a managed instance, so the detached argument is first merged and
            // the managed copy returned by merge is removed; passing j directly would throw
            // IllegalArgumentException. For an Arqueo this also deletes its OPBasica entries,
            // because that list is mapped with CascadeType.ALL.
            em.remove(em.merge(j));
            tx.commit();
        } catch (Exception e) {
            e.printStackTrace();
            if (tx.isActive()) {
                tx.rollback();
            }
            throw e;
        } finally {
            em.close();
        }
    }

    /**
     * Fills the given Sucursal with three employees, four Caja objects and 22 current accounts
     * with their holders and Domiciliacion entries. Main calls it only after getSucursal finds no
     * stored Sucursal.
     */
    public void cargar_datos(Sucursal suc) {

//EMPLEADOS
        Empleado e1 = new Empleado("Empleado Ejemplo 1", "usuario1", "<password-1>");
        suc.insertarEmpleado(e1);

        Empleado e2 = new Empleado("Empleado Ejemplo 2", "usuario2", "<password-2>");
        suc.insertarEmpleado(e2);

        Empleado e3 = new Empleado("Empleado Ejemplo 3", "usuario3", "<password-3>");
        suc.insertarEmpleado(e3);

//CAJAS
        Caja cj1 = new Caja("Caja1");
        cj1.setSaldo(50001.0);
        suc.insertarCaja(cj1);

        Caja cj2 = new Caja("Caja2");
        cj2.setSaldo(50002.0);
        suc.insertarCaja(cj2);

        Caja cj3 = new Caja("Caja3");
        cj3.setSaldo(50003.0);
        suc.insertarCaja(cj3);

        Caja cj4 = new Caja("Caja Central");
        cj4.setSaldo(100000.0);
        // Four Caja objects in all: three at 50001.0 to 50003.0 and cj4 at 100000.0, which sum to
        // 250006.0 across the branch.
        suc.insertarCaja(cj4);

//DOMICILIACIONES
        Domiciliacion dom1 = new Domiciliacion("ADSL YACOM", 36.00);
        // Each of the five Domiciliacion objects is created once and shared. dom1 goes on p2, p10
        // and p12; dom2 on p6, p10, p12 and p14; dom3 only on p6; dom4 on p1 and p8; dom5 on p1
        // and p2. Those accounts all reference the same instance, so changing its cantidad shows
        // on each of them.
        Domiciliacion dom2 = new Domiciliacion("ONO TV", 40.00);
        Domiciliacion dom3 = new Domiciliacion("Telefonica", 12.00);
        Domiciliacion dom4 = new Domiciliacion("Canal +", 60.00);
        Domiciliacion dom5 = new Domiciliacion("Recreativo Huelva", 340.00);

//CUENTAS
        ArrayList<Producto> AP = new ArrayList();

        // Every account follows the same steps: a CtaCorriente typed as Producto, its number, a
        // fresh holder list, its holders, its balance, optional Domiciliacion entries, then AP.
        // For example, p1 gets dom5 (340.00) and dom4 (60.00), which is 400.00 in Domiciliacion
        // amounts against a balance of 1300.00.
        Producto p1 = new CtaCorriente();
        p1.setNumeroProducto("20984002161000015263");
        ArrayList<Cliente> lc1 = new ArrayList();
        ClienteFisico c1 = new ClienteFisico("Cliente Ejemplo 1", "Direccion Ejemplo 1", "555000001", "48911911C");
        lc1.add(c1);
        p1.setListaClientes(lc1);
        p1.setSaldo(1300.00);
//AÑADIMOS LAS DOMICILIACIONES A LA CUENTA
        p1.insertarDomiciliacion(dom5);
        p1.insertarDomiciliacion(dom4);
        AP.add(p1);

        Producto p2 = new CtaCorriente();
        p2.setNumeroProducto("20984002181000015264");
        ArrayList<Cliente> lc2 = new ArrayList();
        ClienteFisico c2 = new ClienteFisico("Cliente Ejemplo 2", "Direccion Ejemplo 2", "555000002", "23181910Y");
        lc2.add(c2);
        // Accounts with several holders put several ClienteFisico objects in one list: p2 has two,
        // and p3 has three.
        ClienteFisico c3 = new ClienteFisico("Cliente Ejemplo 3", "Direccion Ejemplo 2", "555000002", "25423910M");
        lc2.add(c3);
        p2.setListaClientes(lc2);
        p2.setSaldo(1450.00);
//AÑADIMOS LAS DOMICILIACIONES A LA CUENTA
        p2.insertarDomiciliacion(dom5);
        p2.insertarDomiciliacion(dom1);
        AP.add(p2);

        Producto p3 = new CtaCorriente();
        p3.setNumeroProducto("20984002141000015265");
        ArrayList<Cliente> lc3 = new ArrayList();
        ClienteFisico c4 = new ClienteFisico("Cliente Ejemplo 4", "Direccion Ejemplo 3", "555000003", "76831910S");
        lc3.add(c4);
        ClienteFisico c5 = new ClienteFisico("Cliente Ejemplo 5", "Direccion Ejemplo 3", "555000003", "98563910D");
        lc3.add(c5);
        ClienteFisico c6 = new ClienteFisico("Cliente Ejemplo 6", "Direccion Ejemplo 3", "555000003", "23233910F");
        lc3.add(c6);
        p3.setListaClientes(lc3);
        p3.setSaldo(1210.34);
        AP.add(p3);

        Producto p4 = new CtaCorriente();
        p4.setNumeroProducto("20984002131000015266");
        ArrayList<Cliente> lc4 = new ArrayList();
        ClienteFisico c7 = new ClienteFisico("Cliente Ejemplo 7", "Direccion Ejemplo 4", "555000004", "12653910D");
        lc4.add(c7);
        p4.setListaClientes(lc4);
        p4.setSaldo(555.34);
        AP.add(p4);

        Producto p5 = new CtaCorriente();
        p5.setNumeroProducto("20984002151000015267");
        ArrayList<Cliente> lc5 = new ArrayList();
        ClienteFisico c8 = new ClienteFisico("Cliente Ejemplo 8", "Direccion Ejemplo 5", "555000005", "12645831E");
        lc5.add(c8);
        p5.setListaClientes(lc5);
        p5.setSaldo(2120.66);
        AP.add(p5);

        Producto p6 = new CtaCorriente();
        p6.setNumeroProducto("20984002181000015268");
        ArrayList<Cliente> lc6 = new ArrayList();
        ClienteFisico c9 = new ClienteFisico("Cliente Ejemplo 9", "Direccion Ejemplo 6", "555000006", "56235831W");
        lc6.add(c9);
        ClienteFisico c10 = new ClienteFisico("Cliente Ejemplo 10", "Direccion Ejemplo 6", "555000006", "85120831O");
        lc6.add(c10);
        p6.setListaClientes(lc6);
        p6.setSaldo(999.00);
//AÑADIMOS LAS DOMICILIACIONES A LA CUENTA
        p6.insertarDomiciliacion(dom2);
        p6.insertarDomiciliacion(dom3);
        AP.add(p6);

        Producto p7 = new CtaCorriente();
        p7.setNumeroProducto("20984002191000015269");
        ArrayList<Cliente> lc7 = new ArrayList();
        ClienteFisico c11 = new ClienteFisico("Cliente Ejemplo 11", "Direccion Ejemplo 7", "555000007", "56237621H");
        lc7.add(c11);
        ClienteFisico c12 = new ClienteFisico("Cliente Ejemplo 12", "Direccion Ejemplo 7", "555000007", "56237622S");
        lc7.add(c12);
        p7.setListaClientes(lc7);
        p7.setSaldo(121.00);
        AP.add(p7);

        Producto p8 = new CtaCorriente();
        p8.setNumeroProducto("20984002141000015270");
        ArrayList<Cliente> lc8 = new ArrayList();
        ClienteFisico c13 = new ClienteFisico("Cliente Ejemplo 13", "Direccion Ejemplo 8", "555000008", "34757622U");
        lc8.add(c13);
        p8.setListaClientes(lc8);
        p8.setSaldo(100.23);
//AÑADIMOS LAS DOMICILIACIONES A LA CUENTA
        p8.insertarDomiciliacion(dom4);
        AP.add(p8);

        Producto p9 = new CtaCorriente();
        p9.setNumeroProducto("20984002151000015271");
        ArrayList<Cliente> lc9 = new ArrayList();
        ClienteFisico c14 = new ClienteFisico("Cliente Ejemplo 14", "Direccion Ejemplo 9", "555000009", "34459822I");
        lc9.add(c14);
        p9.setListaClientes(lc9);
        p9.setSaldo(2100.11);
        AP.add(p9);

        Producto p10 = new CtaCorriente();
        p10.setNumeroProducto("20984002181000015272");
        ArrayList<Cliente> lc10 = new ArrayList();
        ClienteFisico c15 = new ClienteFisico("Cliente Ejemplo 15", "Direccion Ejemplo 10", "555000010", "45989823M");
        lc10.add(c15);
        p10.setListaClientes(lc10);
        p10.setSaldo(110.00);
//AÑADIMOS LAS DOMICILIACIONES A LA CUENTA
        p10.insertarDomiciliacion(dom2);
        p10.insertarDomiciliacion(dom1);
        AP.add(p10);

        Producto p11 = new CtaCorriente();
        p11.setNumeroProducto("20984002171000015273");
        ArrayList<Cliente> lc11 = new ArrayList();
        ClienteFisico c16 = new ClienteFisico("Cliente Ejemplo 16", "Direccion Ejemplo 11", "555000011", "43239883T");
        lc11.add(c16);
        p11.setListaClientes(lc11);
        p11.setSaldo(1555.34);
        AP.add(p11);

        Producto p12 = new CtaCorriente();
        p12.setNumeroProducto("20984002131000015274");
        ArrayList<Cliente> lc12 = new ArrayList();
        ClienteFisico c17 = new ClienteFisico("Cliente Ejemplo 17", "Direccion Ejemplo 12", "555000012", "51139831R");
        lc12.add(c17);
        ClienteFisico c18 = new ClienteFisico("Cliente Ejemplo 18", "Direccion Ejemplo 12", "555000012", "43329837E");
        lc12.add(c18);
        p12.setListaClientes(lc12);
        p12.setSaldo(3200.00);
//AÑADIMOS LAS DOMICILIACIONES A LA CUENTA
        p12.insertarDomiciliacion(dom1);
        p12.insertarDomiciliacion(dom2);
        AP.add(p12);

        Producto p13 = new CtaCorriente();
        p13.setNumeroProducto("20984002181000015275");
        ArrayList<Cliente> lc13 = new ArrayList();
        ClienteFisico c19 = new ClienteFisico("Cliente Ejemplo 19", "Direccion Ejemplo 13", "555000013", "49039831Q");
        lc13.add(c19);
        ClienteFisico c20 = new ClienteFisico("Cliente Ejemplo 20", "Direccion Ejemplo 13", "555000013", "49039832P");
        lc13.add(c20);
        p13.setListaClientes(lc13);
        p13.setSaldo(1010.32);
        AP.add(p13);

        Producto p14 = new CtaCorriente();
        p14.setNumeroProducto("20984002171000015276");
        ArrayList<Cliente> lc14 = new ArrayList();
        ClienteFisico c21 = new ClienteFisico("Cliente Ejemplo 21", "Direccion Ejemplo 14", "555000014", "4903027J");
        lc14.add(c21);
        ClienteFisico c22 = new ClienteFisico("Cliente Ejemplo 22", "Direccion Ejemplo 14", "555000014", "45116832P");
        lc14.add(c22);
        ClienteFisico c23 = new ClienteFisico("Cliente Ejemplo 23", "Direccion Ejemplo 14", "555000014", "48432812G");
        lc14.add(c23);
        p14.setListaClientes(lc14);
        p14.setSaldo(215.88);
//AÑADIMOS LAS DOMICILIACIONES A LA CUENTA
        p14.insertarDomiciliacion(dom2);
        AP.add(p14);

        Producto p15 = new CtaCorriente();
        p15.setNumeroProducto("20984002181000015277");
        ArrayList<Cliente> lc15 = new ArrayList();
        ClienteFisico c24 = new ClienteFisico("Cliente Ejemplo 24", "Direccion Ejemplo 15", "555000015", "46519803X");
        lc15.add(c24);
        p15.setListaClientes(lc15);
        p15.setSaldo(1770.00);
        AP.add(p15);

        Producto p152 = new CtaCorriente();
        p152.setNumeroProducto("20984002181000015278");
        ArrayList<Cliente> lc152 = new ArrayList();
        // c24 is reused from p15 rather than built anew, so in memory a single client object is a
        // holder of both p15 and p152.
        lc152.add(c24);
        p152.setListaClientes(lc152);
        p152.setSaldo(570.00);
        AP.add(p152);

        Producto p16 = new CtaCorriente();
        p16.setNumeroProducto("20981001242000024145");
        ArrayList<Cliente> lc16 = new ArrayList();
        // From p16 to p21, each account has exactly one holder, a ClienteJuridico carrying a CIF
        // instead of an NIF.
        ClienteJuridico c25 = new ClienteJuridico("Universidad de Huelva", "Calle Cantero Cuadrado Nº5 21007 Huelva", "959234670", "A58818501");
        lc16.add(c25);
        p16.setListaClientes(lc16);
        p16.setSaldo(12770.00);
        AP.add(p16);

        Producto p17 = new CtaCorriente();
        p17.setNumeroProducto("20981003821540005128");
        ArrayList<Cliente> lc17 = new ArrayList();
        ClienteJuridico c26 = new ClienteJuridico("TELEFONICA DE ESPANA, S.A.U.", "Gran Via Nº5 21009 Madrid", "919227831", "G88813523");
        lc17.add(c26);
        p17.setListaClientes(lc17);
        p17.setSaldo(21770.00);
        AP.add(p17);

        Producto p18 = new CtaCorriente();
        p18.setNumeroProducto("20980002210007125226");
        ArrayList<Cliente> lc18 = new ArrayList();
        ClienteJuridico c27 = new ClienteJuridico("Telefónica Moviles, S.A.U.", "Gran Via Nº5 21009 Madrid", "919227831", "U38813523");
        lc18.add(c27);
        p18.setListaClientes(lc18);
        p18.setSaldo(20347.02);
        AP.add(p18);

        Producto p19 = new CtaCorriente();
        p19.setNumeroProducto("20980002260000564814");
        ArrayList<Cliente> lc19 = new ArrayList();
        ClienteJuridico c28 = new ClienteJuridico("Canal Satelite Digital, SL", "Gran Via Nº76 21009 Madrid", "919293271", "S32176561");
        lc19.add(c28);
        p19.setListaClientes(lc19);
        p19.setSaldo(19037.22);
        AP.add(p19);

        Producto p20 = new CtaCorriente();
        p20.setNumeroProducto("20980003410000425188");
        ArrayList<Cliente> lc20 = new ArrayList();
        ClienteJuridico c29 = new ClienteJuridico("ENDESA ENERGIA XXI, S.L.", "Avenida Recoletos Nº6 21011 Madrid", "912113249", "Z12176578");
        lc20.add(c29);
        p20.setListaClientes(lc20);
        p20.setSaldo(23231.45);
        AP.add(p20);

        Producto p21 = new CtaCorriente();
        p21.setNumeroProducto("20980005620000954125");
        ArrayList<Cliente> lc21 = new ArrayList();
        ClienteJuridico c30 = new ClienteJuridico("El Corte Inglés", "Paseo de la Castellana Nº71 21011 Madrid", "912773210", "D13376510");
        lc21.add(c30);
        p21.setListaClientes(lc21);
        p21.setSaldo(32282.78);
        AP.add(p21);

        // AP now holds 22 accounts (p1 to p15, p152, and p16 to p21) and goes to the Sucursal in a
        // single call.
        suc.setProducto(AP);

    }

    public static Sucursal getSucursal() {
        // getSingleResult throws NoResultException when no Sucursal is stored and
        // NonUniqueResultException when there is more than one. Main catches only the first.
        return (Sucursal) emf.createEntityManager().createQuery("SELECT e FROM Sucursal e").getSingleResult();
    }
}
