/*
 * Local shop server (see ShopServer): the shop endpoints of the customer-service chat (job J35).
 * The chat itself runs on ChatServer.
 */
package localserver;

final class ChatShopRoutes {
    private ChatShopRoutes() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        // the platform's own customer service (AdminBean), opened from the Me tab and the points goods
        server.route("api/Assist/getCustomer_v2", req -> data.obj("customer"));
    }
}
