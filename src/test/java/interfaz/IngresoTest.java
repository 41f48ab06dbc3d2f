package interfaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dalsatia.Caja;
import dalsatia.Movimiento;
import dalsatia.Producto;
import dalsatia.Sucursal;

import java.util.List;

import javax.swing.JList;

import org.junit.BeforeClass;
import org.junit.Test;

public class IngresoTest {

    static final String CTA = "20984002161000015263";

    @BeforeClass
    public static void bd() {
        Ventanas.bdVacia();
    }

    /** Selects the account in the main window as a user does. */
    static void seleccionar(jfrmPrincipal p, String cta) {
        Ventanas.escribir(p, "jTxt_ncuenta", cta);
        Ventanas.pulsar(p, "jBtn_BuscarPorNC");
        Ventanas.enEDT(() -> Ventanas.<JList<?>>campo(p, "jlstClientes").setSelectedIndex(0));
        Ventanas.pulsar(p, "jBtn_SeleccionarCliente");
    }

    @Test
    public void ingresoSubeCuentaYCajaYQuedaRegistrado() {
        Sucursal s = Ventanas.sucursalDeEjemplo();
        jfrmPrincipal p = Ventanas.entrar(s, "Caja1");
        seleccionar(p, CTA);
        Producto cta = s.buscarCuentaPorNum(CTA);
        Caja caja = p.getCaja_activa();
        p.setEnabled(false);
        jfrmIngreso w = new jfrmIngreso(s, CTA, p, caja);

        int avisos = Ventanas.avisos.size();
        Ventanas.escribir(w, "jTxt_importe", "cien");
        Ventanas.pulsar(w, "jBtn_Aceptar");
        assertEquals(avisos + 1, Ventanas.avisos.size());
        assertEquals(1300.0, cta.getSaldo(), 0);
        assertEquals(50001.0, caja.getSaldo(), 0);

        Ventanas.escribir(w, "jTxt_importe", "100");
        Ventanas.pulsar(w, "jBtn_Aceptar");
        assertEquals("1.400,00\u00a0€", Ventanas.texto(w, "jTxt_saldo"));
        assertEquals("1.400,00\u00a0€", Ventanas.texto(p, "jTxt_saldoCA"));
        assertEquals("50.101,00\u00a0€", Ventanas.texto(p, "jTxt_saldoCajaActiva"));
        List<Movimiento> movs = cta.getMovimiento();
        Movimiento m = movs.get(movs.size() - 1);
        assertEquals("Ingreso en efectivo", m.getConcepto());
        assertEquals(100.0, m.getImporte(), 0);
        assertTrue(caja.getArqueoAbierto().getOPBasica().contains(m));

        Ventanas.pulsar(w, "jBtn_Volver");
        assertTrue(p.isEnabled());
    }
}
