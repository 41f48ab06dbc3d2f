/*
 * Closes a box with a real balance 10 below the expected one, then checks the partes list. The
 * list is empty before the close, and afterwards, over the reread branch, it shows one line with
 * the initial, final and real balances and the incidence.
 */
package interfaz;

import static interfaz.Ventanas.*;
import static org.junit.Assert.*;

import dalsatia.ControladorBD;
import dalsatia.Sucursal;

import javax.swing.JList;

import org.junit.BeforeClass;
import org.junit.Test;

public class PartesTest {

    @BeforeClass
    public static void bd() {
        bdVacia();
    }

    private static JList<?> partes(Sucursal s, jfrmPrincipal p) {
        p.setEnabled(false);
        return campo(new jfrmPartes(s, p), "jlstPartes");
    }

    @Test
    public void listaElParteDeUnArqueoConDiferencia() {
        Sucursal s = sucursalDeEjemplo();
        jfrmPrincipal p = entrar(s, "Caja1");
        assertEquals(0, partes(s, p).getModel().getSize());
        pulsar(abierta(jfrmPartes.class), "jBtn_Volver");
        assertTrue(p.isEnabled());

        p.setEnabled(false);
        // Uses the main window's own ControladorBD, read from its cBD field.
        jfrmArqFinal af = new jfrmArqFinal(s, p, p.getCaja_activa(), (ControladorBD) campo(p, "cBD"));
        escribir(af, "jTxt_saldoReal", "49991");
        escribir(af, "jTxt_incidencia", "falta billete");
        pulsar(af, "jBtn_CerrarCaja");

        Sucursal s2 = sucursalGuardada();
        // A new login on Caja2 over the reread branch, so the listed parte comes from what was
        // stored.
        JList<?> lista = partes(s2, entrar(s2, "Caja2"));
        assertEquals(1, lista.getModel().getSize());
        String linea = lista.getModel().getElementAt(0).toString();
        assertTrue(linea, linea.contains(" || Caja1 || S.Ini:50.001,00\u00a0€ || S.Fin:50.001,00\u00a0€"
                + " || S.FinReal:49.991,00\u00a0€ || falta billete"));
    }
}
