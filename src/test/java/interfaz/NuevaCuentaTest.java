/*
 * Creates accounts through jfrmNuevaCuenta. One test opens a personal account with a deposit and a
 * corporate one without, finds the first by name from the main window, and checks both after the
 * branch is saved and reread. The other feeds three bad inputs and checks that each only warns.
 * The database is emptied before the class because the saved branch is read back.
 */
package interfaz;

import static interfaz.Ventanas.*;
import static org.junit.Assert.*;

import dalsatia.Caja;
import dalsatia.ClienteJuridico;
import dalsatia.ControladorBD;
import dalsatia.Sucursal;

import javax.swing.JList;

import org.junit.BeforeClass;
import org.junit.Test;

public class NuevaCuentaTest {

    @BeforeClass
    public static void bd() {
        bdVacia();
    }

    private static jfrmNuevaCuenta abrir(Sucursal s, jfrmPrincipal p) {
        // Disabled as when the main window opens this child itself; Volver or closing the child
        // must enable it again.
        p.setEnabled(false);
        return new jfrmNuevaCuenta(s, p, p.getCaja_activa(), new ControladorBD());
    }

    @Test
    public void abreCuentasQueSeBuscanYSeGuardan() {
        Sucursal s = sucursalDeEjemplo();
        jfrmPrincipal p = entrar(s, "Caja1");
        Caja caja = p.getCaja_activa();
        jfrmNuevaCuenta v = abrir(s, p);
        escribir(v, "jTxt_nombre", "Ana Prueba");
        escribir(v, "jTxt_dc", "16");
        escribir(v, "jTxt_deposito", "250");
        pulsar(v, "jBtn_Crear");
        // New numbers are handed out in sequence, this one ending in 000 and the next in 001. The
        // 250 deposit raises the box from 50001 to 50251.
        assertEquals("20984002161000000000", texto(v, "jTxt_numeroCuenta"));
        assertEquals(50251.0, caja.getSaldo(), 0.001);

        elegir(v, "jCmb_tipo", "Persona juridica");
        escribir(v, "jTxt_nombre", "Prueba SL");
        // An empty deposit is accepted and moves no cash, so the box stays at 50251.
        escribir(v, "jTxt_deposito", "");
        pulsar(v, "jBtn_Crear");
        assertEquals("20984002161000000001", texto(v, "jTxt_numeroCuenta"));
        assertTrue(s.buscarCuentaPorNum("20984002161000000001").getListaClientes().get(0) instanceof ClienteJuridico);
        assertEquals(50251.0, caja.getSaldo(), 0.001);
        pulsar(v, "jBtn_Volver");
        assertTrue(p.isEnabled());

        pulsar(p, "jCck_busquedaxnombre");
        escribir(p, "jTxt_nombre", "Ana Prueba");
        pulsar(p, "jBtn_BuscarPorNombre");
        JList<?> cuentas = campo(p, "jlstCuentas");
        // The selection is changed on the EDT, like every other change to Swing state in these
        // tests.
        enEDT(() -> cuentas.setSelectedIndex(0));
        pulsar(p, "jBtn_SeleccionarCuenta");
        assertEquals("20984002161000000000", texto(p, "jTxt_ncuentaCA"));
        assertEquals("250,00\u00a0€", texto(p, "jTxt_saldoCA"));

        cerrarPrincipal(p);
        Sucursal g = sucursalGuardada();
        assertEquals(250.0, g.buscarCuentas("Ana Prueba").get(0).getSaldo(), 0.001);
        assertEquals("Prueba SL", g.buscarCuentaPorNum("20984002161000000001").getListaClientes().get(0).toString());
    }

    @Test
    public void datosMalosAvisanYNoCreanNada() {
        Sucursal s = sucursalDeEjemplo();
        jfrmPrincipal p = entrar(s, "Caja1");
        int cuentas = s.getProducto().size();
        // Cleared so that only the three warnings below are counted: missing name, non-numeric dc
        // and non-numeric deposit.
        avisos.clear();
        jfrmNuevaCuenta v = abrir(s, p);
        escribir(v, "jTxt_dc", "16");
        pulsar(v, "jBtn_Crear");
        escribir(v, "jTxt_nombre", "Ana Prueba");
        escribir(v, "jTxt_dc", "1a");
        pulsar(v, "jBtn_Crear");
        escribir(v, "jTxt_dc", "16");
        escribir(v, "jTxt_deposito", "abc");
        pulsar(v, "jBtn_Crear");
        assertEquals(3, avisos.size());
        assertEquals(cuentas, s.getProducto().size());
        assertEquals(50001.0, p.getCaja_activa().getSaldo(), 0.001);
        assertEquals("", texto(v, "jTxt_numeroCuenta"));
        cerrar(v);
        assertTrue(p.isEnabled());
        enEDT(p::dispose);
    }
}
