/*
 * Holds lookup tables of drawable resource ids, built anew for each instance by an instance
 * initializer that runs before any constructor body. Every table apart from networkTypeTextIcons
 * has nine entries in one shared colour order: grey, blue1, blue2, green1, green2, orange1,
 * purple1, red1, yellow1. One colour index therefore picks the matching shade from any table. Most
 * network names come as a pair of tables, one plain and one whose resources carry a dis infix, and
 * equal indexes in the pair name the same colour. The fields have package access and no accessors,
 * so code in app.sell reads the arrays directly.
 */
package app.sell;

/**
 * Each construction allocates 34 arrays and boxes 334 ids: 37 in the text table plus 33 colour
 * tables of nine each. Reusing one instance avoids rebuilding them, and each Integer unboxes to
 * the int a resource lookup takes.
 */
public class NetworkIconResources {
        /**
         * Indexed differently from the colour tables: position 0 is text_na, then 18 plain-and-dis
         * pairs follow. A plain entry sits at an odd index and its dis form at the next one, e.g.
         * 1 is text_2g and 2 is text_dis_2g.
         */
        Integer[] networkTypeTextIcons;
        /**
         * The only colour table with no dis partner.
         */
        Integer[] icons2g3g72;
        /**
         * Index i here and in iconsDis2g72 names the same colour, so code can switch between the
         * two forms without changing the index; e.g. index 3 is green1 in both.
         */
        Integer[] icons2g72;
        Integer[] iconsDis2g72;
        Integer[] icons3g72;
        Integer[] iconsDis3g72;
        Integer[] iconsGprs72;
        Integer[] iconsDisGprs72;
        Integer[] iconsEdge72;
        Integer[] iconsDisEdge72;
        Integer[] iconsUmts72;
        Integer[] iconsDisUmts72;
        Integer[] iconsHsdpa72;
        Integer[] iconsDisHsdpa72;
        Integer[] iconsHspa72;
        Integer[] iconsDisHspa72;
        Integer[] iconsHsupa72;
        Integer[] iconsDisHsupa72;
        Integer[] iconsCdma72;
        Integer[] iconsDisCdma72;
        Integer[] iconsRtt72;
        Integer[] iconsDisRtt72;
        /**
         * The colour tables keep one ev set, while networkTypeTextIcons has separate evdo0, evdoa
         * and evdob entries at indexes 23, 25 and 27.
         */
        Integer[] iconsEvdo72;
        Integer[] iconsDisEvdo72;
        /**
         * No dis table exists for iden; iconsIdenAlt72 lists the very same nine resources in the
         * same order, so either table yields the same id at any index.
         */
        Integer[] iconsIden72;
        Integer[] iconsIdenAlt72;
        /**
         * 4g and lte each have their own pair of tables, matching the separate text_4g and
         * text_lte entries at indexes 5 and 31 of the text table.
         */
        Integer[] icons4g72;
        Integer[] iconsDis4g72;
        Integer[] iconsLte72;
        Integer[] iconsDisLte72;
        Integer[] iconsEhrpd72;
        Integer[] iconsDisEhrpd72;
        Integer[] iconsHspap72;
        Integer[] iconsDisHspap72;

        {
            // The text table does not follow the field order. After 2g, 3g and 4g it runs cdma,
            // umts, gprs, edge, hsdpa, hspa, hsupa, 1rtt, three evdo entries, iden, lte, ehrdp and
            // hspap, ending at index 36.
            networkTypeTextIcons = new Integer[] { R.drawable.text_na, R.drawable.text_2g, R.drawable.text_dis_2g, R.drawable.text_3g, R.drawable.text_dis_3g, R.drawable.text_4g, R.drawable.text_dis_4g, R.drawable.text_cdma, R.drawable.text_dis_cdma, R.drawable.text_umts, R.drawable.text_dis_umts, R.drawable.text_gprs, R.drawable.text_dis_gprs, R.drawable.text_edge, R.drawable.text_dis_edge, R.drawable.text_hsdpa, R.drawable.text_dis_hsdpa, R.drawable.text_hspa, R.drawable.text_dis_hspa, R.drawable.text_hsupa, R.drawable.text_dis_hsupa, R.drawable.text_1rtt, R.drawable.text_dis_1rtt, R.drawable.text_evdo0, R.drawable.text_dis_evdo0, R.drawable.text_evdoa, R.drawable.text_dis_evdoa, R.drawable.text_evdob, R.drawable.text_dis_evdob, R.drawable.text_iden, R.drawable.text_dis_iden, R.drawable.text_lte, R.drawable.text_dis_lte, R.drawable.text_ehrdp, R.drawable.text_dis_ehrdp, R.drawable.text_hspap, R.drawable.text_dis_hspap };
            // Index 0 is grey and index 8 is yellow1. Any index below 0 or above 8 throws
            // ArrayIndexOutOfBoundsException, and the same bounds hold for every table built
            // below.
            icons2g3g72 = new Integer[] { R.drawable.i2g3g_72_grey, R.drawable.i2g3g_72_blue1, R.drawable.i2g3g_72_blue2, R.drawable.i2g3g_72_green1, R.drawable.i2g3g_72_green2, R.drawable.i2g3g_72_orange1, R.drawable.i2g3g_72_purple1, R.drawable.i2g3g_72_red1, R.drawable.i2g3g_72_yellow1 };
            icons2g72 = new Integer[] { R.drawable.i2g_72_grey, R.drawable.i2g_72_blue1, R.drawable.i2g_72_blue2, R.drawable.i2g_72_green1, R.drawable.i2g_72_green2, R.drawable.i2g_72_orange1, R.drawable.i2g_72_purple1, R.drawable.i2g_72_red1, R.drawable.i2g_72_yellow1 };
            iconsDis2g72 = new Integer[] { R.drawable.i2g_dis_72_grey, R.drawable.i2g_dis_72_blue1, R.drawable.i2g_dis_72_blue2, R.drawable.i2g_dis_72_green1, R.drawable.i2g_dis_72_green2, R.drawable.i2g_dis_72_orange1, R.drawable.i2g_dis_72_purple1, R.drawable.i2g_dis_72_red1, R.drawable.i2g_dis_72_yellow1 };
            icons3g72 = new Integer[] { R.drawable.i3g_72_grey, R.drawable.i3g_72_blue1, R.drawable.i3g_72_blue2, R.drawable.i3g_72_green1, R.drawable.i3g_72_green2, R.drawable.i3g_72_orange1, R.drawable.i3g_72_purple1, R.drawable.i3g_72_red1, R.drawable.i3g_72_yellow1 };
            iconsDis3g72 = new Integer[] { R.drawable.i3g_dis_72_grey, R.drawable.i3g_dis_72_blue1, R.drawable.i3g_dis_72_blue2, R.drawable.i3g_dis_72_green1, R.drawable.i3g_dis_72_green2, R.drawable.i3g_dis_72_orange1, R.drawable.i3g_dis_72_purple1, R.drawable.i3g_dis_72_red1, R.drawable.i3g_dis_72_yellow1 };
            // From here each network gets its plain table first and its dis table next; the
            // resource names in a pair differ only by the dis infix.
            iconsGprs72 = new Integer[] { R.drawable.gprs_72_grey, R.drawable.gprs_72_blue1, R.drawable.gprs_72_blue2, R.drawable.gprs_72_green1, R.drawable.gprs_72_green2, R.drawable.gprs_72_orange1, R.drawable.gprs_72_purple1, R.drawable.gprs_72_red1, R.drawable.gprs_72_yellow1 };
            iconsDisGprs72 = new Integer[] { R.drawable.gprs_dis_72_grey, R.drawable.gprs_dis_72_blue1, R.drawable.gprs_dis_72_blue2, R.drawable.gprs_dis_72_green1, R.drawable.gprs_dis_72_green2, R.drawable.gprs_dis_72_orange1, R.drawable.gprs_dis_72_purple1, R.drawable.gprs_dis_72_red1, R.drawable.gprs_dis_72_yellow1 };
            iconsEdge72 = new Integer[] { R.drawable.edge_72_grey, R.drawable.edge_72_blue1, R.drawable.edge_72_blue2, R.drawable.edge_72_green1, R.drawable.edge_72_green2, R.drawable.edge_72_orange1, R.drawable.edge_72_purple1, R.drawable.edge_72_red1, R.drawable.edge_72_yellow1 };
            iconsDisEdge72 = new Integer[] { R.drawable.edge_dis_72_grey, R.drawable.edge_dis_72_blue1, R.drawable.edge_dis_72_blue2, R.drawable.edge_dis_72_green1, R.drawable.edge_dis_72_green2, R.drawable.edge_dis_72_orange1, R.drawable.edge_dis_72_purple1, R.drawable.edge_dis_72_red1, R.drawable.edge_dis_72_yellow1 };
            iconsUmts72 = new Integer[] { R.drawable.umts_72_grey, R.drawable.umts_72_blue1, R.drawable.umts_72_blue2, R.drawable.umts_72_green1, R.drawable.umts_72_green2, R.drawable.umts_72_orange1, R.drawable.umts_72_purple1, R.drawable.umts_72_red1, R.drawable.umts_72_yellow1 };
            iconsDisUmts72 = new Integer[] { R.drawable.umts_dis_72_grey, R.drawable.umts_dis_72_blue1, R.drawable.umts_dis_72_blue2, R.drawable.umts_dis_72_green1, R.drawable.umts_dis_72_green2, R.drawable.umts_dis_72_orange1, R.drawable.umts_dis_72_purple1, R.drawable.umts_dis_72_red1, R.drawable.umts_dis_72_yellow1 };
            iconsHsdpa72 = new Integer[] { R.drawable.hsdpa_72_grey, R.drawable.hsdpa_72_blue1, R.drawable.hsdpa_72_blue2, R.drawable.hsdpa_72_green1, R.drawable.hsdpa_72_green2, R.drawable.hsdpa_72_orange1, R.drawable.hsdpa_72_purple1, R.drawable.hsdpa_72_red1, R.drawable.hsdpa_72_yellow1 };
            iconsDisHsdpa72 = new Integer[] { R.drawable.hsdpa_dis_72_grey, R.drawable.hsdpa_dis_72_blue1, R.drawable.hsdpa_dis_72_blue2, R.drawable.hsdpa_dis_72_green1, R.drawable.hsdpa_dis_72_green2, R.drawable.hsdpa_dis_72_orange1, R.drawable.hsdpa_dis_72_purple1, R.drawable.hsdpa_dis_72_red1, R.drawable.hsdpa_dis_72_yellow1 };
            iconsHspa72 = new Integer[] { R.drawable.hspa_72_grey, R.drawable.hspa_72_blue1, R.drawable.hspa_72_blue2, R.drawable.hspa_72_green1, R.drawable.hspa_72_green2, R.drawable.hspa_72_orange1, R.drawable.hspa_72_purple1, R.drawable.hspa_72_red1, R.drawable.hspa_72_yellow1 };
            iconsDisHspa72 = new Integer[] { R.drawable.hspa_dis_72_grey, R.drawable.hspa_dis_72_blue1, R.drawable.hspa_dis_72_blue2, R.drawable.hspa_dis_72_green1, R.drawable.hspa_dis_72_green2, R.drawable.hspa_dis_72_orange1, R.drawable.hspa_dis_72_purple1, R.drawable.hspa_dis_72_red1, R.drawable.hspa_dis_72_yellow1 };
            iconsHsupa72 = new Integer[] { R.drawable.hsupa_72_grey, R.drawable.hsupa_72_blue1, R.drawable.hsupa_72_blue2, R.drawable.hsupa_72_green1, R.drawable.hsupa_72_green2, R.drawable.hsupa_72_orange1, R.drawable.hsupa_72_purple1, R.drawable.hsupa_72_red1, R.drawable.hsupa_72_yellow1 };
            iconsDisHsupa72 = new Integer[] { R.drawable.hsupa_dis_72_grey, R.drawable.hsupa_dis_72_blue1, R.drawable.hsupa_dis_72_blue2, R.drawable.hsupa_dis_72_green1, R.drawable.hsupa_dis_72_green2, R.drawable.hsupa_dis_72_orange1, R.drawable.hsupa_dis_72_purple1, R.drawable.hsupa_dis_72_red1, R.drawable.hsupa_dis_72_yellow1 };
            // The cdma tables use an i prefix in their resource names (icdma_72), unlike the
            // text_cdma entries at indexes 7 and 8.
            iconsCdma72 = new Integer[] { R.drawable.icdma_72_grey, R.drawable.icdma_72_blue1, R.drawable.icdma_72_blue2, R.drawable.icdma_72_green1, R.drawable.icdma_72_green2, R.drawable.icdma_72_orange1, R.drawable.icdma_72_purple1, R.drawable.icdma_72_red1, R.drawable.icdma_72_yellow1 };
            iconsDisCdma72 = new Integer[] { R.drawable.icdma_dis_72_grey, R.drawable.icdma_dis_72_blue1, R.drawable.icdma_dis_72_blue2, R.drawable.icdma_dis_72_green1, R.drawable.icdma_dis_72_green2, R.drawable.icdma_dis_72_orange1, R.drawable.icdma_dis_72_purple1, R.drawable.icdma_dis_72_red1, R.drawable.icdma_dis_72_yellow1 };
            // Pairs with text_1rtt and text_dis_1rtt at indexes 21 and 22 of the text table.
            iconsRtt72 = new Integer[] { R.drawable.rtt_72_grey, R.drawable.rtt_72_blue1, R.drawable.rtt_72_blue2, R.drawable.rtt_72_green1, R.drawable.rtt_72_green2, R.drawable.rtt_72_orange1, R.drawable.rtt_72_purple1, R.drawable.rtt_72_red1, R.drawable.rtt_72_yellow1 };
            iconsDisRtt72 = new Integer[] { R.drawable.rtt_dis_72_grey, R.drawable.rtt_dis_72_blue1, R.drawable.rtt_dis_72_blue2, R.drawable.rtt_dis_72_green1, R.drawable.rtt_dis_72_green2, R.drawable.rtt_dis_72_orange1, R.drawable.rtt_dis_72_purple1, R.drawable.rtt_dis_72_red1, R.drawable.rtt_dis_72_yellow1 };
            iconsEvdo72 = new Integer[] { R.drawable.ev_72_grey, R.drawable.ev_72_blue1, R.drawable.ev_72_blue2, R.drawable.ev_72_green1, R.drawable.ev_72_green2, R.drawable.ev_72_orange1, R.drawable.ev_72_purple1, R.drawable.ev_72_red1, R.drawable.ev_72_yellow1 };
            iconsDisEvdo72 = new Integer[] { R.drawable.ev_dis_72_grey, R.drawable.ev_dis_72_blue1, R.drawable.ev_dis_72_blue2, R.drawable.ev_dis_72_green1, R.drawable.ev_dis_72_green2, R.drawable.ev_dis_72_orange1, R.drawable.ev_dis_72_purple1, R.drawable.ev_dis_72_red1, R.drawable.ev_dis_72_yellow1 };
            // Also backs iconsIdenAlt72 below, which repeats these ids; text_iden sits at index
            // 29.
            iconsIden72 = new Integer[] { R.drawable.iden_72_grey, R.drawable.iden_72_blue1, R.drawable.iden_72_blue2, R.drawable.iden_72_green1, R.drawable.iden_72_green2, R.drawable.iden_72_orange1, R.drawable.iden_72_purple1, R.drawable.iden_72_red1, R.drawable.iden_72_yellow1 };
            iconsIdenAlt72 = new Integer[] { R.drawable.iden_72_grey, R.drawable.iden_72_blue1, R.drawable.iden_72_blue2, R.drawable.iden_72_green1, R.drawable.iden_72_green2, R.drawable.iden_72_orange1, R.drawable.iden_72_purple1, R.drawable.iden_72_red1, R.drawable.iden_72_yellow1 };
            icons4g72 = new Integer[] { R.drawable.i4g_72_grey, R.drawable.i4g_72_blue1, R.drawable.i4g_72_blue2, R.drawable.i4g_72_green1, R.drawable.i4g_72_green2, R.drawable.i4g_72_orange1, R.drawable.i4g_72_purple1, R.drawable.i4g_72_red1, R.drawable.i4g_72_yellow1 };
            iconsDis4g72 = new Integer[] { R.drawable.i4g_dis_72_grey, R.drawable.i4g_dis_72_blue1, R.drawable.i4g_dis_72_blue2, R.drawable.i4g_dis_72_green1, R.drawable.i4g_dis_72_green2, R.drawable.i4g_dis_72_orange1, R.drawable.i4g_dis_72_purple1, R.drawable.i4g_dis_72_red1, R.drawable.i4g_dis_72_yellow1 };
            iconsLte72 = new Integer[] { R.drawable.lte_72_grey, R.drawable.lte_72_blue1, R.drawable.lte_72_blue2, R.drawable.lte_72_green1, R.drawable.lte_72_green2, R.drawable.lte_72_orange1, R.drawable.lte_72_purple1, R.drawable.lte_72_red1, R.drawable.lte_72_yellow1 };
            iconsDisLte72 = new Integer[] { R.drawable.lte_dis_72_grey, R.drawable.lte_dis_72_blue1, R.drawable.lte_dis_72_blue2, R.drawable.lte_dis_72_green1, R.drawable.lte_dis_72_green2, R.drawable.lte_dis_72_orange1, R.drawable.lte_dis_72_purple1, R.drawable.lte_dis_72_red1, R.drawable.lte_dis_72_yellow1 };
            iconsEhrpd72 = new Integer[] { R.drawable.ehrdp_72_grey, R.drawable.ehrdp_72_blue1, R.drawable.ehrdp_72_blue2, R.drawable.ehrdp_72_green1, R.drawable.ehrdp_72_green2, R.drawable.ehrdp_72_orange1, R.drawable.ehrdp_72_purple1, R.drawable.ehrdp_72_red1, R.drawable.ehrdp_72_yellow1 };
            iconsDisEhrpd72 = new Integer[] { R.drawable.ehrdp_dis_72_grey, R.drawable.ehrdp_dis_72_blue1, R.drawable.ehrdp_dis_72_blue2, R.drawable.ehrdp_dis_72_green1, R.drawable.ehrdp_dis_72_green2, R.drawable.ehrdp_dis_72_orange1, R.drawable.ehrdp_dis_72_purple1, R.drawable.ehrdp_dis_72_red1, R.drawable.ehrdp_dis_72_yellow1 };
            // The last pair matches text_hspap and text_dis_hspap, the final two slots of the text
            // table at indexes 35 and 36.
            iconsHspap72 = new Integer[] { R.drawable.hspap_72_grey, R.drawable.hspap_72_blue1, R.drawable.hspap_72_blue2, R.drawable.hspap_72_green1, R.drawable.hspap_72_green2, R.drawable.hspap_72_orange1, R.drawable.hspap_72_purple1, R.drawable.hspap_72_red1, R.drawable.hspap_72_yellow1 };
            iconsDisHspap72 = new Integer[] { R.drawable.hspap_dis_72_grey, R.drawable.hspap_dis_72_blue1, R.drawable.hspap_dis_72_blue2, R.drawable.hspap_dis_72_green1, R.drawable.hspap_dis_72_green2, R.drawable.hspap_dis_72_orange1, R.drawable.hspap_dis_72_purple1, R.drawable.hspap_dis_72_red1, R.drawable.hspap_dis_72_yellow1 };
        }
    }
