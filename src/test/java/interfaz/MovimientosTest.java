/*
 * Puts an ingreso of 100 and a reintegro of 40 on a sample account, opens the movements window on
 * it and checks both list lines. It then closes that window and checks that the main window is
 * enabled again.
 */
package interfaz;

import static interfaz.Ventanas.*;
import static org.junit.Assert.*;

import dalsatia.Producto;
import dalsatia.Sucursal;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.ListModel;
import javax.swing.JList;

import org.junit.Test;

public class MovimientosTest {

    @Test
    public void muestraLosMovimientosDelMasReciente() {
        Sucursal s = sucursalDeEjemplo();
        jfrmPrincipal p = entrar(s, "Caja1");
        Producto c = s.buscarCuentaPorNum("20984002161000015263");
        c.ingresar_enCta(100, p.getCaja_activa());
        c.reintegrar_enCta(40, p.getCaja_activa());
        p.setEnabled(false);
        jfrmMovimientos v = new jfrmMovimientos(s, c.getNumeroProducto(), p, p.getCaja_activa());
        ListModel<?> lineas = ((JList<?>) campo(v, "jlstMovimientos")).getModel();
        // Each line starts with today's date as dd/MM/yyyy. The regexes allow any run of spaces
        // between columns, and the newest movement, the reintegro, comes first.
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(2, lineas.getSize());
        assertTrue(lineas.getElementAt(0).toString().matches(hoy + " +Reintegro +-40,00\u00a0€"));
        assertTrue(lineas.getElementAt(1).toString().matches(hoy + " +Ingreso en efectivo +100,00\u00a0€"));
        cerrar(v);
        assertTrue(p.isEnabled());
    }
}
