CREATE TABLE answer (QuesIndex INTEGER, PartType INTEGER, TestType INTEGER, AnswerNum INTEGER, IsSingle INTEGER, TitleNum INTEGER, QuesImage TEXT, QuesText TEXT, Sound TEXT, Answer TEXT, AnswerText TEXT, AnswerExplain TEXT);
CREATE TABLE text (NumberIndex INTEGER, Timing INTEGER, Sentence TEXT, Sound TEXT, SentenceCN TEXT, TestType INTEGER, PartType INTEGER, TitleName TEXT, TitleNum INTEGER, sTitleNum TEXT, TitleTime TEXT, Sex TEXT, Number INTEGER, SenIndex INTEGER);
CREATE TABLE rexplain (TestTime TEXT, TestType TEXT, PartType TEXT, TitleNum TEXT, QuesIndex TEXT, Number TEXT, Keys TEXT, Explain TEXT, Knowledge TEXT);
INSERT INTO text VALUES (1, 0, 'Shared bicycles appeared in many Chinese cities within a few years.', '', '几年之内，共享单车出现在许多中国城市。', 1, 1, 'Shared Bicycles', 1, '1', '202306', '', 1, 1);
INSERT INTO text VALUES (2, 6, 'They are cheap and convenient, but parked bikes often block the pavement, so cities now mark areas where riders must leave them.', '', '它们便宜又方便，但停放的单车常常堵住人行道，所以城市现在划出骑行者必须停车的区域。', 1, 1, 'Shared Bicycles', 1, '1', '202306', '', 2, 2);
INSERT INTO answer VALUES (1, 1, 1, 4, 1, 1, '', 'Why did shared bicycles become popular?', '', 'B', 'A. They were free.++B. They were cheap and convenient.++C. Cities banned cars.++D. They were faster than buses.', '');
INSERT INTO answer VALUES (2, 1, 1, 4, 1, 1, '', 'What have cities done about parked bikes?', '', 'D', 'A. Removed all bikes.++B. Raised the price.++C. Closed the pavements.++D. Marked parking areas.', '');
INSERT INTO rexplain VALUES ('202306', '1', '1', '1', '1', '1', 'B', '第二段第一句指出单车 cheap and convenient。', '细节题');
INSERT INTO rexplain VALUES ('202306', '1', '1', '1', '2', '2', 'D', '第二段最后说城市 mark areas where riders must leave them。', '细节题');
