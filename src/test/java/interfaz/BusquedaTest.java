package interfaz;

import static org.junit.Assert.*;

import dalsatia.Sucursal;

import javax.swing.JList;

import org.junit.Test;

/** The main window's searches by account number and by holder. */
public class BusquedaTest {

    private static void elegirPrimero(jfrmPrincipal p, String lista) {
        Ventanas.enEDT(() -> ((JList<?>) Ventanas.campo(p, lista)).setSelectedIndex(0));
    }

    @Test
    public void porNumeroActivaLaCuentaDelTitularElegido() {
        Sucursal s = Ventanas.sucursalDeEjemplo();
        jfrmPrincipal p = Ventanas.entrar(s, "Caja1");
        Ventanas.escribir(p, "jTxt_ncuenta", "20984002161000015263");
        Ventanas.pulsar(p, "jBtn_BuscarPorNC");
        elegirPrimero(p, "jlstClientes");
        Ventanas.pulsar(p, "jBtn_SeleccionarCliente");
        assertEquals("Cliente Ejemplo 1", Ventanas.texto(p, "jTxt_nombreCA"));
        assertEquals("20984002161000015263", Ventanas.texto(p, "jTxt_ncuentaCA"));
        assertEquals("1.300,00 €", Ventanas.texto(p, "jTxt_saldoCA").replace('\u00a0', ' '));
        assertTrue(((javax.swing.JMenuItem) Ventanas.campo(p, "jM_Ing")).isEnabled());

        Ventanas.escribir(p, "jTxt_ncuenta", "20984002181000015264");
        Ventanas.pulsar(p, "jBtn_BuscarPorNC");
        Ventanas.pulsar(p, "jM_Ing");
        jfrmIngreso ing = Ventanas.abierta(jfrmIngreso.class);
        assertEquals("20984002161000015263", Ventanas.texto(ing, "jTxt_ncuenta"));
        Ventanas.pulsar(ing, "jBtn_Volver");

        Ventanas.escribir(p, "jTxt_ncuenta", "20984002161000099999");
        Ventanas.pulsar(p, "jBtn_BuscarPorNC");
        assertEquals("Numero de cuenta no encontrado", Ventanas.ultimoAviso());
        p.dispose();
    }

    @Test
    public void porTitularListaTodasSusCuentas() {
        Sucursal s = Ventanas.sucursalDeEjemplo();
        jfrmPrincipal p = Ventanas.entrar(s, "Caja1");
        Ventanas.pulsar(p, "jCck_busquedaxnombre");
        Ventanas.escribir(p, "jTxt_nombre", "Cliente Ejemplo 24");
        Ventanas.pulsar(p, "jBtn_BuscarPorNombre");
        JList<?> cuentas = Ventanas.campo(p, "jlstCuentas");
        assertEquals(2, cuentas.getModel().getSize());
        assertEquals("20984002181000015277", cuentas.getModel().getElementAt(0).toString());
        assertEquals("20984002181000015278", cuentas.getModel().getElementAt(1).toString());
        elegirPrimero(p, "jlstCuentas");
        Ventanas.pulsar(p, "jBtn_SeleccionarCuenta");
        assertEquals("1.770,00 €", Ventanas.texto(p, "jTxt_saldoCA").replace('\u00a0', ' '));

        Ventanas.escribir(p, "jTxt_nombre", "Nadie");
        Ventanas.pulsar(p, "jBtn_BuscarPorNombre");
        assertEquals("Titular no encontrado", Ventanas.ultimoAviso());
        p.dispose();
    }
}
