package stubserver;

/** Endpoints of the mall area: products, SKUs, addresses, orders, payment; and the activity centre page. */
class MallApi implements Api {

    @Override
    public void register(Router r) {
    }
}
