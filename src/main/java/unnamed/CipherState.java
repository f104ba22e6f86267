/*
 * Plain container of int words for the bitsliced circuits in this package: it has no methods, and
 * the fields are package-private so those circuits read and write them directly. Every field
 * starts at 0 and keeps its value between calls until a circuit overwrites it. Nothing guards an
 * instance, so circuits running at the same time must each use their own.
 */
package unnamed;

/**
 * The words of a bitsliced cipher state: each bit position of every word is one lane, and the
 * circuits (BitsliceRound, BitsliceRound2, BitsliceRoundProcessor, BitsliceSubstitution,
 * SliceSubstitution) read and overwrite them in place.
 */
final class CipherState {
    /**
     * An int is 32 bits, so each word holds 32 lanes, and arithmetic on it wraps silently rather
     * than failing.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, X, Y, Z, a, aA, aB;
    int aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW;
    int aX, aY, aZ, aa, ab, ac, ad, ae, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as;
    int at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM;
    int bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh;
    int bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, ca, cb;
    /**
     * Bit 31 is the sign bit: shifting a word right with >> copies that lane into the ones below
     * it, while >>> fills with zero.
     */
    int cc, cd, ce, cf, cg, ch, ci, d, e, f, g, i, j, k, l, m, n, o, q, r, s, s0, s1, s2, s3;
    int s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, s20, s21;
    int s22, s23, s24, s25, s26, s27, s28, s29, s30, s31, s32, s33, s34, s35, s36, s37, s38;
    /**
     * The numbered series are not contiguous: s46 is absent here, s169 and s170 further down, and
     * slice5 in the slice series, so code that builds names by counting will not line up with
     * these fields.
     */
    int s39, s40, s41, s42, s43, s44, s45, s47, s48, s49, s50, s51, s52, s53, s54, s55, s56;
    int s57, s58, s59, s60, s61, s62, s63, s64, s65, s66, s67, s68, s69, s70, s71, s72, s73;
    int s74, s75, s76, s77, s78, s79, s80, s81, s82, s83, s84, s85, s86, s87, s88, s89, s90;
    int s91, s92, s93, s94, s95, s96, s97, s98, s99, s100, s101, s102, s103, s104, s105, s106;
    int s107, s108, s109, s110, s111, s112, s113, s114, s115, s116, s117, s118, s119, s120;
    int s121, s122, s123, s124, s125, s126, s127, s128, s129, s130, s131, s132, s133, s134;
    int s135, s136, s137, s138, s139, s140, s141, s142, s143, s144, s145, s146, s147, s148;
    int s149, s150, s151, s152, s153, s154, s155, s156, s157, s158, s159, s160, s161, s162;
    int s163, s164, s165, s166, s167, s168, s171, s172, s173, s174, s175, s176, s177, s178;
    int s179, s180, s181, s182, s183, s184, s185, s186, s187, slice0, slice1, slice2, slice3;
    int slice4, slice6, slice7, slice8, slice9, slice10, slice11, slice12, slice13, slice14;
    int slice15, slice16, slice17, slice18, slice19, slice20, slice21, slice22, slice23, slice24;
    int slice25, slice26, slice27, slice28, slice29, slice30, slice31, slice32, slice33, slice34;
    int slice35, slice36, slice37, slice38, slice39, slice40, slice41, slice42, slice43, slice44;
    int slice45, slice46, slice47, slice48, slice49, slice50, slice51, slice52, slice53, slice54;
    int slice55, slice56, slice57, slice58, slice59, slice60, slice61, slice62, slice63, slice64;
    int slice65, slice66, slice67, slice68, slice69, slice70, slice71, slice72, slice73, slice74;
    int slice75, slice76, slice77, slice78, slice79, slice80, slice81, slice82, slice83, slice84;
    int slice85, slice86, slice87, slice88, slice89, slice90, slice91, slice92, slice93, slice94;
    int slice95, slice96, slice97, slice98, slice99, slice100, slice101, slice102, slice103;
    int slice104, slice105, slice106, slice107, slice108, slice109, slice110, slice111, slice112;
    int slice113, slice114, slice115, slice116, slice117, slice118, slice119, slice120, slice121;
    int slice122, slice123, slice124, slice125, slice126, slice127, slice128, slice129, slice130;
    int slice131, slice132, slice133, slice134, slice135, slice136, slice137, slice138, slice139;
    int slice140, slice141, slice142, slice143, slice144, slice145, slice146, slice147, slice148;
    int slice149, slice150, slice151, slice152, slice153, slice154, slice155, slice156, slice157;
    int slice158, slice159, slice160, slice161, slice162, slice163, slice164, slice165, slice166;
    int slice167, slice168, slice169, slice170, slice171, slice172, slice173, slice174, slice175;
    int slice176, slice177, slice178, slice179, slice180, slice181, slice182, slice183, slice184;
    int slice185, slice186, slice187, slice188, slice189, slice190, slice191, slice192, slice193;
    /**
     * Because these words are fields rather than locals, every circuit given the same instance
     * shares them, so the order in which circuits run over it changes the result.
     */
    int slice194, u, v, w, x, y, z;
}
