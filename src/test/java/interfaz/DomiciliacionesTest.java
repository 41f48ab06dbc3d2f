package interfaz;

import static org.junit.Assert.assertEquals;

import dalsatia.Sucursal;

import java.util.Arrays;

import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.BeforeClass;
import org.junit.Test;

public class DomiciliacionesTest {

    @BeforeClass
    public static void bd() {
        Ventanas.bdVacia();
    }

    @Test
    public void listaLasDomiciliacionesDeLaCuenta() {
        Sucursal s = Ventanas.sucursalDeEjemplo();
        jfrmPrincipal p = Ventanas.entrar(s, "Caja1");
        p.setEnabled(false);
        jfrmDomiciliaciones w = new jfrmDomiciliaciones(s, IngresoTest.CTA, p, p.getCaja_activa());
        ListModel<?> lm = Ventanas.<JList<?>>campo(w, "jlstDomiciliaciones").getModel();
        Object[] lineas = new Object[lm.getSize()];
        for (int i = 0; i < lineas.length; i++) {
            lineas[i] = lm.getElementAt(i);
        }
        assertEquals(Arrays.asList("Recreativo Huelva // 340.0", "Canal + // 60.0"), Arrays.asList(lineas));
    }
}
