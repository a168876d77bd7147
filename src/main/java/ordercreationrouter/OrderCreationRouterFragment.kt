package ordercreationrouter

import androidx.fragment.app.Fragment

/**
 * The client's "create" tab (client_order_creation of bottom_navigation_graph_client). It shows
 * nothing: when the tab's graph reaches it, MainFragment opens the order form of the main graph
 * (MainFragmentDirections.actionToClientOrderCreation) and keeps the tab chosen before selected.
 */
class OrderCreationRouterFragment : Fragment()
