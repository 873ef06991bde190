package app.di4;

import com.selridex.app.App;

import dagger.android.AndroidInjector;

/**
 * Root component that injects App and creates the feature subcomponents.
 */
public interface AppComponent extends AndroidInjector<App> {

    // Each plus(...) creates the subcomponent for the given module.
    ui.a_2 plus(ui.b_2 module);

    hn.a_2 plus(hn.b_2 module);

    rl.a_2 plus(rl.b_2 module);

    pb.a_2 plus(pb.b_2 module);

    kh.a_2 plus(kh.b_2 module);

    yr.a_2 plus(yr.b_2 module);

    ni.a_2 plus(ni.b_2 module);

    fc.a_2 plus(fc.b_2 module);

    ao.a_2 plus(ao.b_2 module);

    sb.a_2 plus(sb.b_2 module);

    uh.a_2 plus(uh.b_2 module);

    yk.a_2 plus(yk.b_2 module);

    /**
     * Accessor for a single binding, not a subcomponent factory.
     */
    wl.l_2 getWl();

    /**
     * Like several others, this takes oc.b_2 as a second module. That module is also given to the
     * plus(oc.b_2) overload, and these subcomponents also need it.
     */
    tc.a_2 plus(tc.b_2 module, oc.b_2 sharedModule);

    oc.a_2 plus(oc.b_2 module);

    wj.c_2 plus(wj.d_2 module);

    zd.a_2 plus(zd.b_2 module);

    hi.a_2 plus(hi.b_2 module);

    ok.a_2 plus(ok.b_2 module);

    qa.a_2 plus(qa.b_2 module);

    v9.a_2 plus(v9.b_2 module);

    fe.a_2 plus(fe.b_2 module);

    nd.a_2 plus(nd.b_2 module);

    xc.a_2 plus(xc.b_2 module, oc.b_2 sharedModule);

    pn.a_2 plus(pn.b_2 module);

    zp.a_2 plus(zp.b_2 module);

    ih.a_2 plus(ih.b_2 module);

    ds.a_2 plus(ds.b_2 module);

    io.a_2 plus(io.b_2 module);

    hw.a_2 plus(hw.b_2 module);

    yw.a_2 plus(yw.b_2 module);

    ik.a_2 plus(ik.b_2 module);

    et.a_2 plus(et.b_2 module);

    lq.a_2 plus(lq.b_2 module);

    ol.a_2 plus(ol.b_2 module);

    jj.a_2 plus(jj.b_2 module);

    cl.a_2 plus(cl.b_2 module);

    vb.a_2 plus(vb.b_2 module);

    sm.o_2 plus(sm.p_2 module);

    oo.a_2 plus(oo.b_2 module);

    c3_2 plus(d3_2 module);

    uk.a_2 plus(uk.b_2 module);

    xm.a_2 plus(xm.b_2 module);

    js.a_2 plus(js.b_2 module);

    sq.a_2 plus(sq.b_2 module);

    yq.h_2 plus(yq.i_2 module);

    /**
     * Exposes the controller binding directly from the root component.
     */
    com.selridex.app.controller.n_2 getController();

    wo.a_2 plus(wo.b_2 module);

    om.a_2 plus(om.b_2 module);

    ce.a_2 plus(ce.b_2 module);

    ji.a_2 plus(ji.b_2 module);

    rh.a_2 plus(rh.b_2 module);

    nl.a_2 plus(nl.b_2 module);

    cc.a_2 plus(cc.b_2 module);

    tw.a_2 plus(tw.b_2 module);

    dd.a_2 plus(dd.b_2 module, oc.b_2 sharedModule);

    ci.a_2 plus(ci.b_2 module);

    pl.k_2 getPl();

    ud.a_2 plus(ud.b_2 module);

    rc.a_2 plus(rc.b_2 module, oc.b_2 sharedModule);

    /**
     * The xr package has two subcomponents, xr.a_2 and xr.b_2. Each is created from its own module
     * type, so the overloads do not clash.
     */
    xr.a_2 plus(xr.d_2 module);

    cp.g_2 plus(cp.a_2 module);

    eo.a_2 plus(eo.b_2 module);

    gc.a_2 plus(gc.b_2 module);

    yl.a_2 plus(yl.b_2 module);

    ln.a_2 plus(ln.b_2 module);

    en.a_2 plus(en.b_2 module);

    e9.a_2 plus(e9.b_2 module);

    op.a_2 plus(op.b_2 module);

    an.a_2 plus(an.b_2 module);

    kd.a_2 plus(kd.b_2 module);

    il.a_2 plus(il.b_2 module);

    ej.a_2 plus(ej.b_2 module);

    nr.a_2 plus(nr.b_2 module);

    up.a_2 plus(up.b_2 module);

    wn.a_2 plus(wn.b_2 module);

    lp.a_2 plus(lp.b_2 module);

    fa.c_2 plus(fa.d_2 module);

    na.a_2 plus(na.b_2 module);

    fr.a_2 plus(fr.b_2 module);

    rb.a_2 plus(rb.b_2 module);

    xb.a_2 plus(xb.b_2 module);

    tl.a_2 plus(tl.b_2 module);

    xr.b_2 plus(xr.c_2 module);

    ne.a_2 plus(ne.b_2 module);

    sm.a_2 plus(sm.b_2 module);

    bd.a_2 plus(bd.b_2 module, oc.b_2 sharedModule);

    yq.a_2 plus(yq.b_2 module);

    /**
     * The only plus that takes no module argument.
     */
    tm.a_2 plus();

    fh.a_2 plus(fh.b_2 module);

    ai.a_2 plus(ai.b_2 module);

    y1_2 plus(z1_2 module);

    br.a_2 plus(br.b_2 module);

    lr.a_2 plus(lr.b_2 module);

    vl.a_2 plus(vl.b_2 module);

    ts.a_2 plus(ts.b_2 module);

    fa.a_2 plus(fa.b_2 module);

    rj.a_2 plus(rj.b_2 module);

    no.a_2 plus(no.b_2 module);

    bk.a_2 plus(bk.b_2 module);

    ws.a_2 plus(ws.b_2 module);

    km.a_2 plus(km.b_2 module);

    fq.a_2 plus(fq.b_2 module);

    zc.a_2 plus(zc.b_2 module, oc.b_2 sharedModule);

    nw.a_2 plus(nw.b_2 module);

    vc.a_2 plus(vc.b_2 module, oc.b_2 sharedModule);

    nj.a_2 plus(nj.b_2 module);

    tk.a_2 plus(tk.b_2 module);

    hp.a_2 plus(hp.b_2 module);

    gm.a_2 plus(gm.b_2 module);

    /**
     * application(App) has to be supplied before build() creates the component.
     */
    interface Builder {
        Builder application(App app);

        AppComponent build();
    }
}
