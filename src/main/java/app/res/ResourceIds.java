/*
 * Declares a table of int position constants and a set of int arrays of attribute ids, with no
 * methods and no instance state, so everything is reached through static fields that are set once
 * when the class initializes. A caller takes one array and one constant and reads array[constant].
 * The class records no link between a constant and the array it belongs to, so that pairing exists
 * only in the code that reads them. Each array lists its ids in strictly ascending order, so
 * wherever ids near 16.8 million and ids near 2.13 billion appear together, the smaller ones come
 * first.
 */
package app.res;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public abstract class ResourceIds {
    /**
     * Each RES_ constant is a zero-based position, and the values in this table run from 0 to 73.
     * A value works only against an array longer than it. This 40 reads the 41st entry, so it fits
     * RES_ARR_30, whose 42 entries end at index 41, but it throws ArrayIndexOutOfBoundsException
     * against RES_ARR_1, whose 29 entries end at index 28. As static final ints with constant
     * initializers, these are compile-time constants that javac copies into the classes using
     * them, so a changed value reaches a caller only once that caller is recompiled.
     */
    public static final int RES_1 = 40;
    public static final int RES_2 = 9;
    /**
     * Equal values do not mean the same attribute. This 9 and RES_2 above are separate positions,
     * and the id found at index 9 depends on the array: 2130968965 in RES_ARR_1 but 16843039 in
     * RES_ARR_39. Each constant must be read only against the array it was paired with.
     */
    public static final int RES_3 = 9;
    /**
     * Index 0 selects the first entry and is valid for any non-empty array here, including
     * one-entry arrays such as RES_ARR_2. RES_ARR_4 and RES_ARR_14 have no entries, so even 0 is
     * out of range for them.
     */
    public static final int RES_4 = 0;
    /**
     * A position of 64 needs an array of at least 65 entries. Only six arrays here are that long:
     * RES_ARR_19 (127), RES_ARR_39 (124), RES_ARR_42 (122), RES_ARR_40 (115), RES_ARR_67 (76) and
     * RES_ARR_133 (74).
     */
    public static final int RES_5 = 64;
    public static final int RES_6 = 34;
    public static final int RES_7 = 6;
    public static final int RES_8 = 23;
    public static final int RES_9 = 0;
    public static final int RES_10 = 1;
    public static final int RES_11 = 13;
    public static final int RES_12 = 8;
    public static final int RES_13 = 16;
    public static final int RES_14 = 5;
    public static final int RES_15 = 11;
    public static final int RES_16 = 9;
    public static final int RES_17 = 42;
    public static final int RES_18 = 7;
    public static final int RES_19 = 4;
    public static final int RES_20 = 26;
    public static final int RES_21 = 38;
    public static final int RES_22 = 11;
    public static final int RES_23 = 2;
    public static final int RES_24 = 2;
    public static final int RES_25 = 1;
    public static final int RES_26 = 9;
    public static final int RES_27 = 8;
    /**
     * Like 64, a value of 70 fits only those six arrays, whose last indices are all 73 or higher.
     * It is out of range for every other array, the next longest being RES_ARR_30 with its last
     * index at 41.
     */
    public static final int RES_28 = 70;
    public static final int RES_29 = 12;
    public static final int RES_30 = 0;
    public static final int RES_31 = 18;
    public static final int RES_32 = 7;
    public static final int RES_33 = 2;
    public static final int RES_34 = 33;
    public static final int RES_35 = 0;
    public static final int RES_36 = 33;
    public static final int RES_37 = 65;
    public static final int RES_38 = 9;
    public static final int RES_39 = 15;
    public static final int RES_40 = 1;
    public static final int RES_41 = 29;
    public static final int RES_42 = 16;
    public static final int RES_43 = 24;
    public static final int RES_44 = 9;
    public static final int RES_45 = 16;
    public static final int RES_46 = 22;
    public static final int RES_47 = 7;
    /**
     * 73 is the largest position in this table. RES_ARR_133 has exactly 74 entries, so 73 is its
     * final slot and reads 2130969690 there. If that array lost one entry, this read would fail.
     */
    public static final int RES_48 = 73;
    public static final int RES_49 = 14;
    public static final int RES_50 = 18;
    public static final int RES_51 = 1;
    public static final int RES_52 = 2;
    public static final int RES_53 = 0;
    public static final int RES_54 = 2;
    public static final int RES_55 = 10;
    public static final int RES_56 = 0;
    public static final int RES_57 = 15;
    public static final int RES_58 = 3;
    public static final int RES_59 = 6;
    public static final int RES_60 = 15;
    public static final int RES_61 = 1;
    public static final int RES_62 = 9;
    public static final int RES_63 = 19;
    public static final int RES_64 = 10;
    public static final int RES_65 = 22;
    public static final int RES_66 = 0;
    public static final int RES_67 = 11;
    public static final int RES_68 = 31;
    public static final int RES_69 = 10;
    public static final int RES_70 = 11;
    public static final int RES_71 = 32;
    public static final int RES_72 = 5;
    public static final int RES_73 = 12;
    public static final int RES_74 = 2;
    public static final int RES_75 = 8;
    /**
     * Index 6 is the seventh entry. In RES_ARR_7 it reads 2130969613, while RES_ARR_5 and
     * RES_ARR_8, with six entries each, end at index 5 and have no seventh.
     */
    public static final int RES_76 = 6;
    public static final int RES_77 = 23;
    public static final int RES_78 = 14;
    public static final int RES_79 = 6;
    public static final int RES_80 = 18;
    public static final int RES_81 = 1;
    public static final int RES_82 = 22;
    public static final int RES_83 = 0;
    public static final int RES_84 = 24;
    public static final int RES_85 = 10;
    public static final int RES_86 = 20;
    public static final int RES_87 = 4;
    public static final int RES_88 = 8;
    public static final int RES_89 = 7;
    public static final int RES_90 = 8;
    public static final int RES_91 = 4;
    public static final int RES_92 = 17;
    public static final int RES_93 = 33;
    public static final int RES_94 = 19;
    public static final int RES_95 = 30;
    public static final int RES_96 = 4;
    public static final int RES_97 = 3;
    public static final int RES_98 = 9;
    public static final int RES_99 = 41;
    public static final int RES_100 = 28;
    public static final int RES_101 = 2;
    public static final int RES_102 = 3;
    public static final int RES_103 = 6;
    public static final int RES_104 = 17;
    public static final int RES_105 = 39;
    public static final int RES_106 = 7;
    public static final int RES_107 = 2;
    public static final int RES_108 = 24;
    public static final int RES_109 = 6;
    public static final int RES_110 = 2;
    public static final int RES_111 = 35;
    public static final int RES_112 = 15;
    public static final int RES_113 = 1;
    public static final int RES_114 = 5;
    public static final int RES_115 = 8;
    public static final int RES_116 = 3;
    public static final int RES_117 = 5;
    public static final int RES_118 = 4;
    public static final int RES_119 = 4;
    public static final int RES_120 = 6;
    public static final int RES_121 = 1;
    public static final int RES_122 = 6;
    public static final int RES_123 = 15;
    public static final int RES_124 = 4;
    public static final int RES_125 = 0;
    /**
     * 60 again fits only the six arrays of 74 or more entries. RES_ARR_30, the next longest at 42,
     * stops well short of it.
     */
    public static final int RES_126 = 60;
    public static final int RES_127 = 32;
    public static final int RES_128 = 4;
    public static final int RES_129 = 8;
    public static final int RES_130 = 2;
    public static final int RES_131 = 5;
    public static final int RES_132 = 11;
    public static final int RES_133 = 52;
    public static final int RES_134 = 9;
    public static final int RES_135 = 32;
    public static final int RES_136 = 7;
    public static final int RES_137 = 19;
    public static final int RES_138 = 0;
    public static final int RES_139 = 3;
    public static final int RES_140 = 14;
    public static final int RES_141 = 5;
    public static final int RES_142 = 4;
    public static final int RES_143 = 3;
    public static final int RES_144 = 1;
    public static final int RES_145 = 2;
    public static final int RES_146 = 5;
    public static final int RES_147 = 30;
    public static final int RES_148 = 12;
    public static final int RES_149 = 1;
    public static final int RES_150 = 1;
    public static final int RES_151 = 1;
    public static final int RES_152 = 12;
    public static final int RES_153 = 2;
    public static final int RES_154 = 3;
    public static final int RES_155 = 26;
    public static final int RES_156 = 11;
    public static final int RES_157 = 48;
    public static final int RES_158 = 5;
    public static final int RES_159 = 20;
    /**
     * 54 needs at least 55 entries, which again only the six longest arrays have. In RES_ARR_133
     * it reads 2130969507.
     */
    public static final int RES_160 = 54;
    public static final int RES_161 = 36;
    public static final int RES_162 = 31;
    public static final int RES_163 = 10;
    public static final int RES_164 = 10;
    public static final int RES_165 = 2;
    public static final int RES_166 = 2;
    public static final int RES_167 = 3;
    public static final int RES_168 = 14;
    public static final int RES_169 = 0;
    public static final int RES_170 = 5;
    public static final int RES_171 = 20;
    public static final int RES_172 = 1;
    public static final int RES_173 = 23;
    public static final int RES_174 = 4;
    public static final int RES_175 = 2;
    public static final int RES_176 = 4;
    public static final int RES_177 = 5;
    public static final int RES_178 = 18;
    public static final int RES_179 = 0;
    public static final int RES_180 = 7;
    public static final int RES_181 = 14;
    public static final int RES_182 = 3;
    public static final int RES_183 = 8;
    public static final int RES_184 = 3;
    public static final int RES_185 = 1;
    public static final int RES_186 = 1;
    public static final int RES_187 = 8;
    public static final int RES_188 = 8;
    public static final int RES_189 = 1;
    public static final int RES_190 = 27;
    public static final int RES_191 = 37;
    public static final int RES_192 = 1;
    /**
     * Index 3 is one past the end of any three-entry array, such as RES_ARR_13 or RES_ARR_143,
     * whose last index is 2. In longer arrays it lands on the fourth entry, for example 2130969592
     * in RES_ARR_23.
     */
    public static final int RES_193 = 3;
    public static final int RES_194 = 0;
    public static final int RES_195 = 12;
    public static final int RES_196 = 9;
    public static final int RES_197 = 7;
    public static final int RES_198 = 17;
    public static final int RES_199 = 0;
    public static final int RES_200 = 13;
    public static final int RES_201 = 9;
    public static final int RES_202 = 7;
    public static final int RES_203 = 0;
    public static final int RES_204 = 41;
    public static final int RES_205 = 10;
    public static final int RES_206 = 19;
    public static final int RES_207 = 24;
    public static final int RES_208 = 25;
    public static final int RES_209 = 2;
    public static final int RES_210 = 0;
    public static final int RES_211 = 14;
    public static final int RES_212 = 27;
    public static final int RES_213 = 9;
    public static final int RES_214 = 5;
    public static final int RES_215 = 25;
    public static final int RES_216 = 11;
    public static final int RES_217 = 47;
    public static final int RES_218 = 0;
    public static final int RES_219 = 2;
    public static final int RES_220 = 12;
    public static final int RES_221 = 15;
    public static final int RES_222 = 36;
    public static final int RES_223 = 21;
    public static final int RES_224 = 2;
    public static final int RES_225 = 8;
    public static final int RES_226 = 49;
    public static final int RES_227 = 23;
    public static final int RES_228 = 13;
    public static final int RES_229 = 11;
    public static final int RES_230 = 0;
    /**
     * 72 fits RES_ARR_133 one slot before its end, where it reads 2130969689; in that array 73
     * follows with 2130969690.
     */
    public static final int RES_231 = 72;
    public static final int RES_232 = 21;
    public static final int RES_233 = 50;
    public static final int RES_234 = 3;
    public static final int RES_235 = 3;
    public static final int RES_236 = 17;
    public static final int RES_237 = 3;
    public static final int RES_238 = 7;
    public static final int RES_239 = 5;
    public static final int RES_240 = 22;
    public static final int RES_241 = 57;
    public static final int RES_242 = 7;
    public static final int RES_243 = 10;
    public static final int RES_244 = 4;
    public static final int RES_245 = 23;
    public static final int RES_246 = 0;
    public static final int RES_247 = 1;
    public static final int RES_248 = 0;
    public static final int RES_249 = 59;
    public static final int RES_250 = 4;
    public static final int RES_251 = 10;
    public static final int RES_252 = 28;
    public static final int RES_253 = 1;
    public static final int RES_254 = 6;
    public static final int RES_255 = 21;
    public static final int RES_256 = 16;
    public static final int RES_257 = 12;
    public static final int RES_258 = 0;
    public static final int RES_259 = 21;
    public static final int RES_260 = 15;
    public static final int RES_261 = 40;
    public static final int RES_262 = 13;
    public static final int RES_263 = 27;
    public static final int RES_264 = 26;
    public static final int RES_265 = 7;
    public static final int RES_266 = 1;
    public static final int RES_267 = 0;
    public static final int RES_268 = 58;
    public static final int RES_269 = 2;
    public static final int RES_270 = 2;
    public static final int RES_271 = 21;
    public static final int RES_272 = 10;
    /**
     * 35 needs 36 entries. RES_ARR_102 has exactly 36, which makes 35 its last index, where it
     * reads 2130969849.
     */
    public static final int RES_273 = 35;
    public static final int RES_274 = 0;
    public static final int RES_275 = 4;
    public static final int RES_276 = 3;
    public static final int RES_277 = 13;
    public static final int RES_278 = 6;
    public static final int RES_279 = 17;
    public static final int RES_280 = 1;
    public static final int RES_281 = 2;
    public static final int RES_282 = 6;
    public static final int RES_283 = 51;
    public static final int RES_284 = 0;
    public static final int RES_285 = 3;
    public static final int RES_286 = 28;
    public static final int RES_287 = 7;
    public static final int RES_288 = 1;
    public static final int RES_289 = 8;
    public static final int RES_290 = 0;
    public static final int RES_291 = 18;
    public static final int RES_292 = 4;
    /**
     * 37 fits arrays of 38 or more entries, which here means RES_ARR_30 and the six longest. In
     * RES_ARR_30 it reads 2130969592.
     */
    public static final int RES_293 = 37;
    public static final int RES_294 = 21;
    public static final int RES_295 = 43;
    public static final int RES_296 = 67;
    public static final int RES_297 = 1;
    public static final int RES_298 = 12;
    public static final int RES_299 = 25;
    public static final int RES_300 = 39;
    public static final int RES_301 = 13;
    public static final int RES_302 = 24;
    public static final int RES_303 = 10;
    public static final int RES_304 = 16;
    public static final int RES_305 = 34;
    public static final int RES_306 = 44;
    public static final int RES_307 = 26;
    public static final int RES_308 = 16;
    public static final int RES_309 = 66;
    public static final int RES_310 = 56;
    public static final int RES_311 = 3;
    public static final int RES_312 = 6;
    public static final int RES_313 = 53;
    public static final int RES_314 = 71;
    public static final int RES_315 = 20;
    public static final int RES_316 = 6;
    public static final int RES_317 = 23;
    public static final int RES_318 = 19;
    public static final int RES_319 = 18;
    public static final int RES_320 = 45;
    public static final int RES_321 = 1;
    public static final int RES_322 = 46;
    public static final int RES_323 = 9;
    public static final int RES_324 = 2;
    public static final int RES_325 = 20;
    public static final int RES_326 = 12;
    public static final int RES_327 = 5;
    public static final int RES_328 = 5;
    public static final int RES_329 = 13;
    public static final int RES_330 = 3;
    public static final int RES_331 = 20;
    public static final int RES_332 = 0;
    public static final int RES_333 = 2;
    public static final int RES_334 = 20;
    public static final int RES_335 = 5;
    public static final int RES_336 = 8;
    public static final int RES_337 = 0;
    public static final int RES_338 = 0;
    public static final int RES_339 = 4;
    public static final int RES_340 = 7;
    public static final int RES_341 = 0;
    public static final int RES_342 = 14;
    public static final int RES_343 = 0;
    public static final int RES_344 = 61;
    public static final int RES_345 = 35;
    public static final int RES_346 = 9;
    public static final int RES_347 = 0;
    public static final int RES_348 = 4;
    public static final int RES_349 = 22;
    public static final int RES_350 = 9;
    public static final int RES_351 = 25;
    public static final int RES_352 = 16;
    public static final int RES_353 = 5;
    public static final int RES_354 = 6;
    public static final int RES_355 = 6;
    public static final int RES_356 = 8;
    public static final int RES_357 = 2;
    public static final int RES_358 = 17;
    public static final int RES_359 = 14;
    public static final int RES_360 = 4;
    public static final int RES_361 = 1;
    public static final int RES_362 = 1;
    public static final int RES_363 = 16;
    public static final int RES_364 = 6;
    public static final int RES_365 = 19;
    public static final int RES_366 = 3;
    public static final int RES_367 = 69;
    public static final int RES_368 = 68;
    public static final int RES_369 = 10;
    public static final int RES_370 = 19;
    public static final int RES_371 = 21;
    public static final int RES_372 = 15;
    public static final int RES_373 = 0;
    public static final int RES_374 = 1;
    public static final int RES_375 = 29;
    public static final int RES_376 = 26;
    public static final int RES_377 = 34;
    public static final int RES_378 = 31;
    public static final int RES_379 = 55;
    /**
     * 25, the last constant declared, needs an array of at least 26 entries. It reads 2130969886
     * in RES_ARR_20 and 2130969681 in RES_ARR_1, which again shows that a position means nothing
     * without its array.
     */
    public static final int RES_380 = 25;

    /**
     * Each RES_ARR_ field is a static final int array. The reference cannot change, but the
     * elements are shared by every reader of the field, so a write to an element is seen by all of
     * them. This array has 29 ascending entries, so valid positions run from 0 to 28. The id
     * 2130969685 sits at index 26 here but at index 4 in RES_ARR_5, so the same id needs a
     * different constant in each array.
     */
    public static final int[] RES_ARR_1 = {
        2130968655,
        2130968662,
        2130968663,
        2130968918,
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968923,
        2130968965,
        2130968985,
        2130968986,
        2130969018,
        2130969140,
        2130969148,
        2130969156,
        2130969157,
        2130969161,
        2130969181,
        2130969204,
        2130969330,
        2130969473,
        2130969529,
        2130969537,
        2130969538,
        2130969681,
        2130969685,
        2130969825,
        2130969839
    };
    /**
     * A one-entry array accepts only index 0. The id 16842931 held here also opens RES_ARR_44,
     * RES_ARR_69 and RES_ARR_102 at index 0, because those arrays are sorted and hold nothing
     * smaller.
     */
    public static final int[] RES_ARR_2 = {16842931};
    public static final int[] RES_ARR_3 = {16843071};
    /**
     * An empty array has length 0, so any index, 0 included, throws
     * ArrayIndexOutOfBoundsException, and a loop over it runs no times.
     */
    public static final int[] RES_ARR_4 = {};
    public static final int[] RES_ARR_5 = {
        2130968655,
        2130968662,
        2130968833,
        2130969140,
        2130969685,
        2130969839
    };
    public static final int[] RES_ARR_6 = {2130969045, 2130969188};
    public static final int[] RES_ARR_7 = {
        16842994,
        2130968733,
        2130968736,
        2130969319,
        2130969320,
        2130969469,
        2130969613,
        2130969633
    };
    /**
     * This array and RES_ARR_124 hold the same six ids in the same order, yet they are two
     * separate objects. Comparing them with == gives false, Arrays.equals gives true, and a change
     * to an element of one does not reach the other.
     */
    public static final int[] RES_ARR_8 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * 16842960 comes first, so 16843161 is at index 1 here. It is at index 0 in RES_ARR_10 and is
     * the only entry of RES_ARR_125, so a constant chosen for one of these three arrays reads a
     * different slot in the others.
     */
    public static final int[] RES_ARR_9 = {16842960, 16843161};
    public static final int[] RES_ARR_10 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] RES_ARR_11 = {
        16842964,
        16843919,
        16844096,
        2130969018,
        2130969046,
        2130969308,
        2130969309,
        2130969310,
        2130969671
    };
    public static final int[] RES_ARR_12 = {
        2130969662, 2130969663, 2130969667, 2130969668
    };
    public static final int[] RES_ARR_13 = {2130969304, 2130969305, 2130969306};
    /**
     * A second empty array with its own initializer, so it is a distinct object from RES_ARR_4
     * even though both have length 0.
     */
    public static final int[] RES_ARR_14 = {};
    public static final int[] RES_ARR_15 = {
        16843033, 2130969651, 2130969822, 2130969823
    };
    public static final int[] RES_ARR_16 = {
        16843074, 2130969815, 2130969816, 2130969817
    };
    public static final int[] RES_ARR_17 = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    public static final int[] RES_ARR_18 = {
        16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651,
        2130968998, 2130968999, 2130969000, 2130969001, 2130969003, 2130969004,
        2130969005, 2130969006, 2130969022, 2130969079, 2130969115, 2130969124,
        2130969233, 2130969312, 2130969730, 2130969785
    };
    /**
     * With 127 entries (indices 0 to 126), this is the longest array here, and every RES_
     * constant, the largest being 73, falls inside its range. Only its first two ids are below
     * 2130968578, so every position from 2 onward points into the larger band.
     */
    public static final int[] RES_ARR_19 = {
        16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581,
        2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
        2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594,
        2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
        2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
        2130968607, 2130968608, 2130968609, 2130968610, 2130968615, 2130968622,
        2130968623, 2130968624, 2130968625, 2130968645, 2130968705, 2130968725,
        2130968726, 2130968727, 2130968728, 2130968729, 2130968738, 2130968739,
        2130968766, 2130968777, 2130968846, 2130968847, 2130968848, 2130968850,
        2130968851, 2130968852, 2130968853, 2130968878, 2130968880, 2130968902,
        2130968933, 2130968982, 2130968983, 2130968984, 2130968988, 2130968993,
        2130969011, 2130969012, 2130969015, 2130969016, 2130969017, 2130969156,
        2130969174, 2130969315, 2130969316, 2130969317, 2130969318, 2130969321,
        2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
        2130969328, 2130969329, 2130969501, 2130969502, 2130969503, 2130969528,
        2130969530, 2130969545, 2130969547, 2130969548, 2130969549, 2130969585,
        2130969586, 2130969587, 2130969588, 2130969643, 2130969644, 2130969695,
        2130969753, 2130969755, 2130969756, 2130969757, 2130969759, 2130969760,
        2130969761, 2130969762, 2130969773, 2130969774, 2130969842, 2130969843,
        2130969845, 2130969846, 2130969888, 2130969903, 2130969904, 2130969905,
        2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911,
        2130969912
    };
    /**
     * 27 entries, indices 0 to 26. Because the ids ascend, Arrays.binarySearch can find a
     * position: searching for 2130969886 returns 25. An id that is not present gives a negative
     * result, minus the insertion point minus 1, rather than a usable index.
     */
    public static final int[] RES_ARR_20 = {
        2130968643, 2130968656, 2130968666, 2130968667, 2130968668, 2130968669,
        2130968670, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676,
        2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682,
        2130969158, 2130969159, 2130969232, 2130969388, 2130969392, 2130969480,
        2130969482, 2130969886, 2130969887
    };
    public static final int[] RES_ARR_21 = {
        16843065, 2130969145, 2130969182, 2130969187, 2130969401, 2130969605,
        2130969607, 2130969855, 2130969858, 2130969865
    };
    public static final int[] RES_ARR_22 = {
        2130968621, 2130968664, 2130969018, 2130969064, 2130969065, 2130969066,
        2130969067, 2130969068, 2130969069, 2130969070, 2130969149, 2130969397,
        2130969472, 2130969493, 2130969495, 2130969496, 2130969559
    };
    public static final int[] RES_ARR_23 = {
        16843072, 2130968908, 2130969198, 2130969592, 2130969600
    };
    public static final int[] RES_ARR_24 = {
        16843039, 16843040, 16843840, 2130968664, 2130968691, 2130968692,
        2130968693, 2130968694, 2130968695, 2130968697, 2130968698, 2130968699,
        2130968700, 2130969133, 2130969335, 2130969336, 2130969337, 2130969493,
        2130969495, 2130969496, 2130969500, 2130969592, 2130969600, 2130969604
    };
    public static final int[] RES_ARR_25 = {2130968626};
    public static final int[] RES_ARR_26 = {2130969544, 2130969603};
    public static final int[] RES_ARR_27 = {
        16843071, 16843072, 2130968742, 2130968743, 2130968744, 2130968746,
        2130968747, 2130968748, 2130968924, 2130968925, 2130968927, 2130968928,
        2130968930
    };
    /**
     * Eleven consecutive ids, so the index of an id here equals its offset from 2130968750; for
     * example, 2130968755 is at index 5. Arrays with gaps, such as RES_ARR_116 and RES_ARR_130, do
     * not keep that relation.
     */
    public static final int[] RES_ARR_28 = {
        2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755,
        2130968756, 2130968757, 2130968758, 2130968759, 2130968760
    };
    public static final int[] RES_ARR_29 = {
        16843016, 2130968763, 2130968764, 2130968765
    };
    /**
     * 42 entries, indices 0 to 41: seven ids from the lower band, then 35 from the upper one.
     * RES_1's 40 therefore reads 2130969775 here.
     */
    public static final int[] RES_ARR_30 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
        2130968769, 2130968770, 2130968774, 2130968775, 2130968778, 2130968779,
        2130968780, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786,
        2130968787, 2130968788, 2130968793, 2130968794, 2130968795, 2130968797,
        2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831,
        2130968832, 2130969034, 2130969146, 2130969162, 2130969166, 2130969567,
        2130969592, 2130969600, 2130969610, 2130969775, 2130969790
    };
    public static final int[] RES_ARR_31 = {
        2130968768, 2130968789, 2130968790, 2130968791, 2130969589, 2130969634,
        2130969635
    };
    public static final int[] RES_ARR_32 = {2130969183, 2130969185, 2130969186};
    public static final int[] RES_ARR_33 = {2130968822, 2130968825};
    public static final int[] RES_ARR_34 = {2130968823, 2130969366, 2130969590};
    public static final int[] RES_ARR_35 = {
        2130968837, 2130968838, 2130968839, 2130968931, 2130969048, 2130969049,
        2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055,
        2130969063, 2130969126, 2130969391, 2130969574, 2130969576, 2130969672,
        2130969825, 2130969827, 2130969828, 2130969835, 2130969838, 2130969841
    };
    public static final int[] RES_ARR_36 = {2130969242, 2130969243};
    public static final int[] RES_ARR_37 = {
        16843173, 16843551, 16844359, 2130968627, 2130969228
    };
    public static final int[] RES_ARR_38 = {
        16843015, 2130968730, 2130968740, 2130968741
    };
    /**
     * 124 entries, indices 0 to 123. Long runs of these ids also occur in RES_ARR_40, RES_ARR_42
     * and RES_ARR_67, but at shifted positions. The id 2130969095 is at index 36 here and at index
     * 40 in RES_ARR_42, because that array places four more ids before it: 16843189, 16843190,
     * 2130968909 and 2130968981.
     */
    public static final int[] RES_ARR_39 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
        16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551,
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
        16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630,
        2130968633, 2130968686, 2130968687, 2130968688, 2130968762, 2130968913,
        2130968914, 2130968997, 2130969095, 2130969096, 2130969097, 2130969098,
        2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
        2130969105, 2130969106, 2130969107, 2130969109, 2130969110, 2130969111,
        2130969112, 2130969113, 2130969136, 2130969244, 2130969245, 2130969246,
        2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
        2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
        2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
        2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
        2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
        2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
        2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
        2130969289, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
        2130969296, 2130969297, 2130969298, 2130969299, 2130969302, 2130969307,
        2130969451, 2130969452, 2130969509, 2130969517, 2130969526, 2130969539,
        2130969540, 2130969541, 2130969868, 2130969870, 2130969872, 2130969893
    };
    /**
     * 115 entries, indices 0 to 114. It shares much of RES_ARR_39's content but puts 2130969095 at
     * index 37. It ends at 2130969307, without the higher ids that close RES_ARR_39 and
     * RES_ARR_42.
     */
    public static final int[] RES_ARR_40 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
        16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701,
        16843702, 16843840, 16844091, 16844092, 2130968686, 2130968687,
        2130968688, 2130968762, 2130968801, 2130968802, 2130968803, 2130968804,
        2130968805, 2130968910, 2130968913, 2130968914, 2130969095, 2130969096,
        2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
        2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969109,
        2130969110, 2130969111, 2130969112, 2130969113, 2130969136, 2130969236,
        2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
        2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
        2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
        2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
        2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
        2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
        2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
        2130969286, 2130969287, 2130969288, 2130969289, 2130969291, 2130969292,
        2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
        2130969299, 2130969302, 2130969303, 2130969307
    };
    public static final int[] RES_ARR_41 = {2130968916, 2130969521};
    /**
     * 122 entries, indices 0 to 121. It has the four extra ids noted at RES_ARR_39 but lacks six
     * that RES_ARR_39 holds: 2130969262, 2130969285, 2130969539, 2130969540, 2130969868 and
     * 2130969893. That gives 124 + 4 - 6 = 122.
     */
    public static final int[] RES_ARR_42 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
        16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189,
        16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
        16843840, 2130968630, 2130968633, 2130968686, 2130968687, 2130968688,
        2130968762, 2130968909, 2130968913, 2130968914, 2130968981, 2130968997,
        2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
        2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
        2130969107, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
        2130969136, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
        2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
        2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
        2130969261, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
        2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
        2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
        2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969286,
        2130969287, 2130969288, 2130969289, 2130969291, 2130969292, 2130969293,
        2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
        2130969302, 2130969307, 2130969451, 2130969452, 2130969509, 2130969517,
        2130969526, 2130969541, 2130969870, 2130969872
    };
    public static final int[] RES_ARR_43 = {2130969227, 2130969670};
    public static final int[] RES_ARR_44 = {
        16842931, 2130969239, 2130969240, 2130969241, 2130969290, 2130969300,
        2130969301
    };
    public static final int[] RES_ARR_45 = {
        2130968642, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963,
        2130968964, 2130968966, 2130968967, 2130968968, 2130969399
    };
    public static final int[] RES_ARR_46 = {
        2130968639, 2130968640, 2130968683, 2130968845, 2130969002, 2130969132,
        2130969642, 2130969796
    };
    public static final int[] RES_ARR_47 = {2130969018};
    public static final int[] RES_ARR_48 = {
        2130968836, 2130969018, 2130969056, 2130969057, 2130969146, 2130969610,
        2130969623
    };
    public static final int[] RES_ARR_49 = {2130968689, 2130968690};
    public static final int[] RES_ARR_50 = {
        16842766, 2130968664, 2130968665, 2130968704, 2130969018, 2130969034,
        2130969071, 2130969072, 2130969146, 2130969160, 2130969390, 2130969535,
        2130969567, 2130969592, 2130969600, 2130969610, 2130969880
    };
    /**
     * Holds only the first id of RES_ARR_49, so index 0 reads the same id from both arrays, while
     * index 1 exists only in RES_ARR_49.
     */
    public static final int[] RES_ARR_51 = {2130968689};
    public static final int[] RES_ARR_52 = {2130969215, 2130969313};
    public static final int[] RES_ARR_53 = {
        2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121,
        2130969122
    };
    public static final int[] RES_ARR_54 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969114, 2130969123,
        2130969124, 2130969125, 2130969877
    };
    public static final int[] RES_ARR_55 = {16843017, 16843264, 2130969128};
    /**
     * 16842961 is at index 2 here but at index 1 in RES_ARR_57, which is this array without
     * 16842960.
     */
    public static final int[] RES_ARR_56 = {16842755, 16842960, 16842961};
    public static final int[] RES_ARR_57 = {16842755, 16842961};
    public static final int[] RES_ARR_58 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
        16843275, 16844048, 16844049, 16844050, 16844051
    };
    public static final int[] RES_ARR_59 = {16843173, 16844052};
    public static final int[] RES_ARR_60 = {
        2130968629, 2130968701, 2130968723, 2130968932, 2130968954, 2130969175,
        2130969176, 2130969177, 2130969178, 2130969491, 2130969569, 2130969570,
        2130969571, 2130969896
    };
    public static final int[] RES_ARR_61 = {
        2130969335, 2130969336, 2130969337, 2130969493, 2130969495, 2130969496,
        2130969498, 2130969500
    };
    public static final int[] RES_ARR_62 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
        16843558, 16843559, 16843560, 16843770, 16843840, 2130968958,
        2130969129, 2130969451, 2130969453, 2130969868, 2130969870, 2130969872
    };
    /**
     * 21 entries. Indices 0 to 15 match RES_ARR_65 exactly. After that, this array holds
     * 2130969898 to 2130969902, while RES_ARR_65 holds 2130969897 to 2130969901. Index 16
     * therefore reads 2130969898 here but 2130969897 there, so the two arrays cannot share
     * constants above 15.
     */
    public static final int[] RES_ARR_63 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968958, 2130969129, 2130969451,
        2130969453, 2130969870, 2130969872, 2130969898, 2130969899, 2130969900,
        2130969901, 2130969902
    };
    public static final int[] RES_ARR_64 = {
        2130968958, 2130968997, 2130969129, 2130969225, 2130969453, 2130969509,
        2130969512, 2130969513, 2130969514, 2130969515, 2130969636, 2130969870
    };
    public static final int[] RES_ARR_65 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968958, 2130969129, 2130969451,
        2130969453, 2130969870, 2130969872, 2130969897, 2130969898, 2130969899,
        2130969900, 2130969901
    };
    public static final int[] RES_ARR_66 = {
        2130969129, 2130969453, 2130969454, 2130969455, 2130969483, 2130969485,
        2130969486, 2130969874, 2130969875, 2130969876, 2130969890, 2130969891,
        2130969892
    };
    /**
     * 76 entries, indices 0 to 75. It shares the run starting at 2130969244 with RES_ARR_39 but
     * holds none of the ids from 2130969095 to 2130969113. It also skips 2130969278, so positions
     * in that run differ from RES_ARR_39's from that point on.
     */
    public static final int[] RES_ARR_67 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843701, 16843702, 2130968686, 2130968687, 2130968688, 2130968762,
        2130968913, 2130968914, 2130969136, 2130969244, 2130969245, 2130969246,
        2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
        2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
        2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
        2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
        2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
        2130969277, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
        2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
        2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
        2130969297, 2130969298, 2130969299, 2130969302, 2130969307, 2130969389,
        2130969394, 2130969400, 2130969404
    };
    public static final int[] RES_ARR_68 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968986, 2130968991,
        2130969395, 2130969608
    };
    public static final int[] RES_ARR_69 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] RES_ARR_70 = {2130969180, 2130969184, 2130969864};
    public static final int[] RES_ARR_71 = {16843436, 16843437};
    public static final int[] RES_ARR_72 = {
        2130968657, 2130968658, 2130968659, 2130968660, 2130968664
    };
    public static final int[] RES_ARR_73 = {
        2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343
    };
    public static final int[] RES_ARR_74 = {
        16843296, 16843916, 2130969010, 2130969629, 2130969630, 2130969631,
        2130969632
    };
    /**
     * The ids 16843191 to 16843194 occupy indices 1 to 4 here but 0 to 3 in RES_ARR_78, because
     * 16842964 comes first in this array.
     */
    public static final int[] RES_ARR_75 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664,
        2130968665, 2130968942, 2130969018, 2130969161, 2130969163, 2130969164,
        2130969165, 2130969167, 2130969168, 2130969567, 2130969592, 2130969600,
        2130969673, 2130969674, 2130969840
    };
    public static final int[] RES_ARR_76 = {
        16842766, 2130968767, 2130969589, 2130969635
    };
    public static final int[] RES_ARR_77 = {
        16843277, 2130968664, 2130968969, 2130968970, 2130968971, 2130968972,
        2130969478, 2130969546, 2130969913, 2130969914, 2130969915
    };
    public static final int[] RES_ARR_78 = {
        16843191, 16843192, 16843193, 16843194, 2130969196, 2130969208,
        2130969209, 2130969216, 2130969217, 2130969222
    };
    public static final int[] RES_ARR_79 = {
        16843237, 2130968745, 2130968769, 2130968771, 2130968772, 2130968773,
        2130968774, 2130969567, 2130969592, 2130969600, 2130969664, 2130969673,
        2130969674
    };
    public static final int[] RES_ARR_80 = {
        16843015, 2130968730, 2130968732, 2130968734, 2130968735, 2130968740,
        2130968761, 2130968776, 2130969035, 2130969042, 2130969882
    };
    public static final int[] RES_ARR_81 = {2130969665, 2130969666};
    public static final int[] RES_ARR_82 = {
        2130968987, 2130968989, 2130968990, 2130968992, 2130969234
    };
    public static final int[] RES_ARR_83 = {2130968740, 2130969882};
    /**
     * This pair also appears adjacent in several longer arrays, at different positions each time:
     * 0 and 1 here, 3 and 4 in RES_ARR_23, 21 and 22 in RES_ARR_24, and 37 and 38 in RES_ARR_30.
     */
    public static final int[] RES_ARR_84 = {2130969592, 2130969600};
    public static final int[] RES_ARR_85 = {
        2130969800, 2130969801, 2130969802, 2130969803, 2130969859, 2130969860,
        2130969861
    };
    /**
     * This array and RES_ARR_87 differ only at index 0. Constants for indices 1 and 2 read the
     * same ids, 16844159 and 2130969312, from either array.
     */
    public static final int[] RES_ARR_86 = {16843958, 16844159, 2130969312};
    public static final int[] RES_ARR_87 = {16842804, 16844159, 2130969312};
    public static final int[] RES_ARR_88 = {2130968664, 2130968824, 2130969226};
    public static final int[] RES_ARR_89 = {
        2130969331, 2130969333, 2130969472, 2130969682, 2130969826
    };
    public static final int[] RES_ARR_90 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static final int[] RES_ARR_91 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
        16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591,
        2130968611, 2130968613, 2130968628, 2130968917, 2130969167, 2130969168,
        2130969481, 2130969606, 2130969848
    };
    public static final int[] RES_ARR_92 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
        2130969534, 2130969675
    };
    public static final int[] RES_ARR_93 = {
        2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410
    };
    public static final int[] RES_ARR_94 = {
        2130968630, 2130968633, 2130968997, 2130969450, 2130969452, 2130969509,
        2130969539, 2130969540, 2130969541, 2130969870
    };
    public static final int[] RES_ARR_95 = {2130969484, 2130969487};
    public static final int[] RES_ARR_96 = {
        2130968637, 2130968955, 2130969236, 2130969411, 2130969451, 2130969611
    };
    public static final int[] RES_ARR_97 = {2130968973, 2130969237};
    public static final int[] RES_ARR_98 = {2130969727, 2130969728, 2130969729};
    public static final int[] RES_ARR_99 = {
        16843093, 16843097, 16843173, 2130969334, 2130969592
    };
    public static final int[] RES_ARR_100 = {
        2130968614, 2130968664, 2130969018, 2130969194, 2130969195, 2130969200,
        2130969201, 2130969205, 2130969206, 2130969207, 2130969219, 2130969220,
        2130969221, 2130969222, 2130969231, 2130969396
    };
    public static final int[] RES_ARR_101 = {
        2130969139, 2130969203, 2130969398, 2130969493, 2130969498, 2130969500,
        2130969592, 2130969600
    };
    /**
     * 36 entries, indices 0 to 35. Any constant above 35 is out of range for this array.
     */
    public static final int[] RES_ARR_102 = {
        16842931, 16842964, 16842973, 16843039, 2130968707, 2130968989,
        2130968990, 2130969008, 2130969018, 2130969139, 2130969195, 2130969197,
        2130969199, 2130969200, 2130969201, 2130969202, 2130969207, 2130969208,
        2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
        2130969218, 2130969220, 2130969222, 2130969223, 2130969396, 2130969592,
        2130969600, 2130969676, 2130969677, 2130969678, 2130969679, 2130969849
    };
    public static final int[] RES_ARR_103 = {2130968821, 2130969726};
    /**
     * 19 entries, so 18 is the last valid index and reads 2130969852.
     */
    public static final int[] RES_ARR_104 = {
        2130968644, 2130968994, 2130968995, 2130968996, 2130969311, 2130969385,
        2130969393, 2130969456, 2130969476, 2130969489, 2130969568, 2130969646,
        2130969647, 2130969648, 2130969649, 2130969650, 2130969850, 2130969851,
        2130969852
    };
    public static final int[] RES_ARR_105 = {
        16843126, 16843465, 2130969490
    };
    public static final int[] RES_ARR_106 = {2130969661};
    public static final int[] RES_ARR_107 = {
        16842972, 16843551, 2130969278, 2130969451, 2130969893
    };
    /**
     * The one id here, 2130969366, sits at index 1 of RES_ARR_34, so index 0 reads it here but
     * reads 2130968823 there.
     */
    public static final int[] RES_ARR_108 = {2130969366};
    public static final int[] RES_ARR_109 = {2130969402, 2130969885};
    public static final int[] RES_ARR_110 = {2130969492, 2130969499};
    public static final int[] RES_ARR_111 = {
        16842948, 16842987, 16842993, 2130969073, 2130969074, 2130969075,
        2130969076, 2130969077, 2130969238, 2130969565, 2130969641, 2130969652
    };
    public static final int[] RES_ARR_112 = {2130969189};
    public static final int[] RES_ARR_113 = {2130968696};
    public static final int[] RES_ARR_114 = {
        16842804, 16843087, 16843088, 2130968664, 2130968974, 2130968976,
        2130969018, 2130969127, 2130969147, 2130969472, 2130969673, 2130969674,
        2130969824
    };
    public static final int[] RES_ARR_115 = {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
        2130968631, 2130968632, 2130968646, 2130968654, 2130968664, 2130968826,
        2130968907, 2130968975, 2130969135, 2130969139, 2130969147, 2130969169,
        2130969235, 2130969542, 2130969543, 2130969582, 2130969583, 2130969584,
        2130969680, 2130969691, 2130969881, 2130969894
    };
    /**
     * Ten ids from 2130968937 to 2130968947 with 2130968942 absent. Index 5 therefore holds
     * 2130968943, and for any id after the gap, the index is its offset from 2130968937 minus 1.
     */
    public static final int[] RES_ARR_116 = {
        2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968943,
        2130968944, 2130968945, 2130968946, 2130968947
    };
    public static final int[] RES_ARR_117 = {
        2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929,
        2130968930, 2130969592, 2130969600, 2130969673, 2130969674
    };
    public static final int[] RES_ARR_118 = {
        16843039, 16843040, 16843840, 2130968664, 2130968691, 2130968936,
        2130969592, 2130969600
    };
    public static final int[] RES_ARR_119 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969137, 2130969138,
        2130969229, 2130969230, 2130969403, 2130969797, 2130969798, 2130969799,
        2130969804, 2130969805, 2130969806, 2130969810, 2130969811, 2130969812,
        2130969813, 2130969814, 2130969818, 2130969819, 2130969820, 2130969855,
        2130969856, 2130969857, 2130969862, 2130969863, 2130969864
    };
    public static final int[] RES_ARR_120 = {2130969638, 2130969639, 2130969640};
    public static final int[] RES_ARR_121 = {
        16843039, 2130968612, 2130968634, 2130968661, 2130968664, 2130968665,
        2130969018, 2130969386, 2130969592, 2130969600
    };
    public static final int[] RES_ARR_122 = {
        16842930, 16843126, 16843131, 16843362, 2130969529
    };
    public static final int[] RES_ARR_123 = {16842960, 2130968915};
    public static final int[] RES_ARR_124 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] RES_ARR_125 = {16843161};
    public static final int[] RES_ARR_126 = {2130968977};
    public static final int[] RES_ARR_127 = {
        16843044, 16843045, 16843074, 2130969612, 2130969645, 2130969693,
        2130969694, 2130969696, 2130969807, 2130969808, 2130969809, 2130969854,
        2130969866, 2130969867
    };
    /**
     * The one id here is the last entry of RES_ARR_83 (index 1) and of RES_ARR_80 (index 10).
     */
    public static final int[] RES_ARR_128 = {2130969882};
    public static final int[] RES_ARR_129 = {16842754, 16842994, 16843087};
    /**
     * 27 entries. The index equals the offset from 2130969697 only up to 2130969718 at index 21;
     * for example, 2130969700 is at index 3. Because 2130969719 and 2130969722 are absent,
     * 2130969720 is at index 22, not 23, and 2130969723 is at index 24, not 26.
     */
    public static final int[] RES_ARR_130 = {
        2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702,
        2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708,
        2130969709, 2130969710, 2130969711, 2130969712, 2130969713, 2130969714,
        2130969715, 2130969716, 2130969717, 2130969718, 2130969720, 2130969721,
        2130969723, 2130969724, 2130969725
    };
    public static final int[] RES_ARR_131 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
        16843106, 16843107, 16843108, 16843692, 16844165, 2130969115, 2130969124,
        2130969730, 2130969785
    };
    public static final int[] RES_ARR_132 = {2130969780};
    /**
     * 74 entries, indices 0 to 73: seven lower-band ids followed by 67 upper-band ids. It is the
     * only array here whose last index equals the largest constant, 73.
     */
    public static final int[] RES_ARR_133 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
        2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717,
        2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968948,
        2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968956,
        2130968957, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028,
        2130969029, 2130969030, 2130969031, 2130969036, 2130969037, 2130969038,
        2130969039, 2130969040, 2130969041, 2130969043, 2130969044, 2130969047,
        2130969141, 2130969142, 2130969143, 2130969144, 2130969152, 2130969153,
        2130969154, 2130969155, 2130969504, 2130969505, 2130969506, 2130969507,
        2130969508, 2130969518, 2130969519, 2130969520, 2130969531, 2130969532,
        2130969533, 2130969592, 2130969600, 2130969654, 2130969655, 2130969656,
        2130969657, 2130969658, 2130969659, 2130969660, 2130969688, 2130969689,
        2130969690
    };
    public static final int[] RES_ARR_134 = {
        16842804, 2130969032, 2130969033
    };
    /**
     * 30 entries, indices 0 to 29. The six ids 2130968918 to 2130968923 appear consecutively here
     * and in RES_ARR_1, at indices 5 to 10 here but 3 to 8 there.
     */
    public static final int[] RES_ARR_135 = {
        16842927, 16843072, 2130968731, 2130968834, 2130968835, 2130968918,
        2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130969330,
        2130969332, 2130969387, 2130969396, 2130969470, 2130969471, 2130969529,
        2130969681, 2130969683, 2130969684, 2130969825, 2130969829, 2130969830,
        2130969831, 2130969832, 2130969833, 2130969834, 2130969836, 2130969837
    };
    public static final int[] RES_ARR_136 = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
        2130968664, 2130969609
    };
    public static final int[] RES_ARR_137 = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
        16843559, 16843560, 16843770, 16843840, 2130969868
    };
    public static final int[] RES_ARR_138 = {
        16842960, 2130968652, 2130968911, 2130968912, 2130969013, 2130969237,
        2130969448, 2130969509, 2130969653, 2130969869, 2130969871
    };
    public static final int[] RES_ARR_139 = {
        2130968915, 2130969555, 2130969556, 2130969557, 2130969558
    };
    public static final int[] RES_ARR_140 = {
        16842752, 16842970, 2130969494, 2130969497, 2130969795
    };
    public static final int[] RES_ARR_141 = {16842964, 2130968664, 2130968665};
    /**
     * Its single id, 16842948, also opens RES_ARR_39, RES_ARR_40, RES_ARR_42, RES_ARR_67 and
     * RES_ARR_111, so index 0 reads it from all six arrays.
     */
    public static final int[] RES_ARR_142 = {16842948};
    /**
     * Three entries, so only positions 0 to 2 are valid. Its first id, 16842960, also leads
     * RES_ARR_123 and RES_ARR_138 and follows 16842755 at index 1 in RES_ARR_56.
     */
    public static final int[] RES_ARR_143 = {16842960, 16842994, 16842995};
}
