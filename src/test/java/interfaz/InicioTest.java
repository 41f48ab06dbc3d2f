package interfaz;

import static org.junit.Assert.*;

import dalsatia.Main;
import dalsatia.Producto;
import dalsatia.Sucursal;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The start: seeding an empty database, then loading what the main window's close stored. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InicioTest {

    @BeforeClass
    public static void bdVacia() {
        Ventanas.bdVacia();
    }

    @Test
    public void a_arrancaConLaSucursalDeEjemploEnEuros() {
        Locale.setDefault(Locale.US);
        Main.main(new String[0]);
        jfrmArqInicial ini = Ventanas.abierta(jfrmArqInicial.class);
        assertTrue(ini.isShowing());
        Sucursal s = Ventanas.campo(ini, "suc");
        assertNull(s.getId());
        assertEquals(22, s.getProducto().size());
        assertEquals("50.001,00 €", Ventanas.texto(ini, "jTxt_saldoCaja").replace('\u00a0', ' '));
        assertEquals(0, Ventanas.sucursalesGuardadas());
        ini.dispose();
    }

    @Test
    public void b_loCambiadoSeGuardaAlCerrarYSeCargaAlVolverAArrancar() {
        Main.main(new String[0]);
        jfrmArqInicial ini = Ventanas.abierta(jfrmArqInicial.class);
        Sucursal s = Ventanas.campo(ini, "suc");
        jfrmPrincipal p = Ventanas.entrar(s, "Caja1");
        ini.dispose();
        s.buscarCuentaPorNum("20984002161000015263").ingresar_enCta(100, p.getCaja_activa());
        Ventanas.cerrarPrincipal(p);
        assertEquals(1, Ventanas.sucursalesGuardadas());

        Main.main(new String[0]);
        ini = Ventanas.abierta(jfrmArqInicial.class);
        Sucursal cargada = Ventanas.campo(ini, "suc");
        assertNotNull(cargada.getId());
        Producto cta = cargada.buscarCuentaPorNum("20984002161000015263");
        assertEquals(1400.0, cta.getSaldo(), 0.001);
        assertEquals("Ingreso en efectivo", cta.getMovimiento().get(0).getConcepto());
        assertEquals("Cliente Ejemplo 1", cta.getListaClientes().get(0).toString());
        assertEquals(2, cta.getDomiciliaciones().size());
        assertEquals(50101.0, cargada.getMCajas().get(0).getSaldo(), 0.001);
        assertEquals(1, Ventanas.sucursalesGuardadas());
    }
}
