/*
 * Holds twenty-four public static int arrays, one per letter from A to X. Only A, R, S, V, W and X
 * have values, with 16, 30, 16, 25, 24 and 30 entries. Each filled group covers one unbroken run
 * of consecutive values, but lists them out of order: the two lowest first, then a block from the
 * top of the run, then the rest. The arrays are public and not final, so every reader shares, and
 * can change, the same instances.
 */
package com.dranelio.applelauncher.view;

public class ResourceIdGroups
{
  /**
   * 16 values forming one consecutive run. The first two are the lowest, then come the top eight,
   * then the six between them.
   */
  public static int idGroupA[]=new int[]
	{
			  2130968576,
			  2130968577,
			  2130968584,
			  2130968585,
			  2130968586,
			  2130968587,
			  2130968588,
			  2130968589,
			  2130968590,
			  2130968591,
			  2130968578,
			  2130968579,
			  2130968580,
			  2130968581,
			  2130968582,
			  2130968583
	};
  /**
   * Empty, like every group without listed values. A loop over it does nothing, and any index
   * throws.
   */
  public static int idGroupB[]=new int[]
			{
	};
  public static int idGroupC[]=new int[]
			{
	};
  public static int idGroupD[]=new int[]
			{
	};
  public static int idGroupE[]=new int[]
			{
	};
  public static int idGroupF[]=new int[]
			{
	};
  public static int idGroupG[]=new int[]
			{
	};
  public static int idGroupH[]=new int[]
			{
	};
  public static int idGroupI[]=new int[]
			{
	};
  public static int idGroupJ[]=new int[]
			{
	};
  public static int idGroupK[]=new int[]
			{
	};
  public static int idGroupL[]=new int[]
			{
	};
  public static int idGroupM[]=new int[]
			{
	};
  public static int idGroupN[]=new int[]
			{
	};
  public static int idGroupO[]=new int[]
			{
	};
  public static int idGroupP[]=new int[]
			{
	};
  public static int idGroupQ[]=new int[]
			{
	};
  /**
   * 30 consecutive values. The two lowest come first, then one value and the top seven, then the
   * two blocks of ten that fill the gaps.
   */
  public static int idGroupR[]=new int[]
			{
			  2130968998,
			  2130968999,
			  2130969010,
			  2130969021,
			  2130969022,
			  2130969023,
			  2130969024,
			  2130969025,
			  2130969026,
			  2130969027,
			  2130969000,
			  2130969001,
			  2130969002,
			  2130969003,
			  2130969004,
			  2130969005,
			  2130969006,
			  2130969007,
			  2130969008,
			  2130969009,
			  2130969011,
			  2130969012,
			  2130969013,
			  2130969014,
			  2130969015,
			  2130969016,
			  2130969017,
			  2130969018,
			  2130969019,
			  2130969020
	};
  
  /**
   * 16 consecutive values, in the same order as idGroupA: the lowest two, the top eight, then the
   * middle six.
   */
  public static int idGroupS[]=new int[]
			{
			  2130968758,
			  2130968759,
			  2130968766,
			  2130968767,
			  2130968768,
			  2130968769,
			  2130968770,
			  2130968771,
			  2130968772,
			  2130968773,
			  2130968760,
			  2130968761,
			  2130968762,
			  2130968763,
			  2130968764,
			  2130968765
	};
  public static int idGroupT[]=new int[]
			{
	};
  public static int idGroupU[]=new int[]
			{
	};
  /**
   * 25 consecutive values, in the same kind of order: the two lowest, one value, the top seven,
   * then blocks of ten and five.
   */
  public static int idGroupV[]=new int[]
			{
			  2130968838,
			  2130968839,
			  2130968850,
			  2130968856,
			  2130968857,
			  2130968858,
			  2130968859,
			  2130968860,
			  2130968861,
			  2130968862,
			  2130968840,
			  2130968841,
			  2130968842,
			  2130968843,
			  2130968844,
			  2130968845,
			  2130968846,
			  2130968847,
			  2130968848,
			  2130968849,
			  2130968851,
			  2130968852,
			  2130968853,
			  2130968854,
			  2130968855
	};
  /**
   * 24 consecutive values: the two lowest, one value, the top seven, then blocks of ten and four.
   */
  public static int idGroupW[]=new int[]
			{
			  2130968794,
			  2130968795,
			  2130968806,
			  2130968811,
			  2130968812,
			  2130968813,
			  2130968814,
			  2130968815,
			  2130968816,
			  2130968817,
			  2130968796,
			  2130968797,
			  2130968798,
			  2130968799,
			  2130968800,
			  2130968801,
			  2130968802,
			  2130968803,
			  2130968804,
			  2130968805,
			  2130968807,
			  2130968808,
			  2130968809,
			  2130968810
	};
  /**
   * 30 consecutive values, in the same order as idGroupR.
   */
  public static int idGroupX[]=new int[]
			{
			  2130968863,
			  2130968864,
			  2130968875,
			  2130968886,
			  2130968887,
			  2130968888,
			  2130968889,
			  2130968890,
			  2130968891,
			  2130968892,
			  2130968865,
			  2130968866,
			  2130968867,
			  2130968868,
			  2130968869,
			  2130968870,
			  2130968871,
			  2130968872,
			  2130968873,
			  2130968874,
			  2130968876,
			  2130968877,
			  2130968878,
			  2130968879,
			  2130968880,
			  2130968881,
			  2130968882,
			  2130968883,
			  2130968884,
			  2130968885
	};
}
